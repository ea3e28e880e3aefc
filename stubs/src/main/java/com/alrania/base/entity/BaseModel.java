// Stand-in for the framework's BaseModel: base of every persisted model, carrying the audit columns.
package com.alrania.base.entity;

import com.baomidou.mybatisplus.extension.activerecord.Model;

/**
 * Base of the project's models: MyBatis-Plus active-record Model plus the audit columns of
 * {@link AutoFillModel}.
 */
public abstract class BaseModel<T extends Model<?>> extends AutoFillModel<T> {

    private static final long serialVersionUID = 1L;
}
