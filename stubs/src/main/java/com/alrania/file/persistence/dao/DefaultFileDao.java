// Mapper of the SYS_FILE table for the FileManager stand-in.
package com.alrania.file.persistence.dao;

import com.alrania.file.model.DefaultFile;
import com.baomidou.mybatisplus.core.mapper.BaseMapper;

/**
 * 附件 Dao
 */
public interface DefaultFileDao extends BaseMapper<DefaultFile> {
}
