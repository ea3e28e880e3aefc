/*
 * Holds an autowired inspection task manager and a JUnit test method whose body is empty, so
 * running it exports nothing.
 */
package com.alrania.rescue.utils;

import com.alrania.rescue.patrol.manager.BizInspectionTaskManager;

import java.io.FileNotFoundException;

import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;

public class ExportExcelByTemplateUtils {

    @Autowired
    BizInspectionTaskManager taskManager;

    @Test
    public void complexFillWithTable() throws FileNotFoundException {

    }
}
