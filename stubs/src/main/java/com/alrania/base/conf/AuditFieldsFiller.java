// Stand-in for the framework's audit-column filler: fills create/update user, org, department and time from the signed-in user (sign-in stand-in ContextUtil).
package com.alrania.base.conf;

import com.alrania.uc.api.impl.util.ContextUtil;
import com.baomidou.mybatisplus.core.handlers.MetaObjectHandler;
import com.baomidou.mybatisplus.core.metadata.TableFieldInfo;
import com.baomidou.mybatisplus.core.metadata.TableInfo;
import com.baomidou.mybatisplus.core.metadata.TableInfoHelper;

import java.time.LocalDateTime;

import org.apache.ibatis.reflection.MetaObject;
import org.springframework.stereotype.Component;

/**
 * Only fields declared with a fill (see AutoFillModel and BizDelModel) are touched. On insert, a
 * field the caller already set is kept; create* and update* get the current user (id, name, org id
 * and name, department id and name as "company") and the current time, and a null isDele becomes "0".
 * On update, update* are overwritten with the current user and time; values missing (no request,
 * e.g. a scheduled job) stay null, so the stored ones are kept.
 */
@Component
public class AuditFieldsFiller implements MetaObjectHandler {

    @Override
    public void insertFill(MetaObject metaObject) {
        LocalDateTime now = LocalDateTime.now();
        String userId = ContextUtil.getCurrentUserId();
        String userName = ContextUtil.getCurrentUserName();
        String orgId = ContextUtil.getCurrentOrgId();
        String orgName = ContextUtil.getCurrentOrgName();
        String deptId = ContextUtil.getCurrentDeptId();
        String deptName = ContextUtil.getCurrentDeptName();

        strictInsertFill(metaObject, "createBy", String.class, userId);
        strictInsertFill(metaObject, "createName", String.class, userName);
        strictInsertFill(metaObject, "createTime", LocalDateTime.class, now);
        strictInsertFill(metaObject, "createOrgId", String.class, orgId);
        strictInsertFill(metaObject, "createOrgName", String.class, orgName);
        strictInsertFill(metaObject, "createCompanyId", String.class, deptId);
        strictInsertFill(metaObject, "createCompanyName", String.class, deptName);
        strictInsertFill(metaObject, "updateBy", String.class, userId);
        strictInsertFill(metaObject, "updateName", String.class, userName);
        strictInsertFill(metaObject, "updateTime", LocalDateTime.class, now);
        strictInsertFill(metaObject, "updateOrgId", String.class, orgId);
        strictInsertFill(metaObject, "updateOrgName", String.class, orgName);
        strictInsertFill(metaObject, "updateCompanyId", String.class, deptId);
        strictInsertFill(metaObject, "updateCompanyName", String.class, deptName);
        strictInsertFill(metaObject, "isDele", String.class, "0");
    }

    @Override
    public void updateFill(MetaObject metaObject) {
        TableInfo tableInfo = TableInfoHelper.getTableInfo(metaObject.getOriginalObject().getClass());
        if (tableInfo == null) {
            return;
        }
        fillOnUpdate(metaObject, tableInfo, "updateBy", ContextUtil.getCurrentUserId());
        fillOnUpdate(metaObject, tableInfo, "updateName", ContextUtil.getCurrentUserName());
        fillOnUpdate(metaObject, tableInfo, "updateTime", LocalDateTime.now());
        fillOnUpdate(metaObject, tableInfo, "updateOrgId", ContextUtil.getCurrentOrgId());
        fillOnUpdate(metaObject, tableInfo, "updateOrgName", ContextUtil.getCurrentOrgName());
        fillOnUpdate(metaObject, tableInfo, "updateCompanyId", ContextUtil.getCurrentDeptId());
        fillOnUpdate(metaObject, tableInfo, "updateCompanyName", ContextUtil.getCurrentDeptName());
    }

    /** Sets the field when the value is present and the model declares it with an update fill of that type. */
    private void fillOnUpdate(MetaObject metaObject, TableInfo tableInfo, String property, Object value) {
        if (value == null || !metaObject.hasSetter(property)) {
            return;
        }
        for (TableFieldInfo field : tableInfo.getFieldList()) {
            if (field.getProperty().equals(property) && field.isWithUpdateFill()
                    && field.getPropertyType().isInstance(value)) {
                metaObject.setValue(property, value);
                return;
            }
        }
    }
}
