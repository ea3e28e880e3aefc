// Stand-in for the framework's BaseManager: the service interface every manager extends (MyBatis-Plus IService plus list-query helpers).
package com.alrania.base.manager;

import com.alrania.base.query.PageList;
import com.alrania.base.query.QueryFilter;
import com.baomidou.mybatisplus.extension.service.IService;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

/**
 * Shared service operations of a model T.
 */
public interface BaseManager<T> extends IService<T> {

    /** Inserts the entity (id assigned when null). */
    void create(T t);

    /** Updates the entity by id; null fields are left as stored. */
    void update(T t);

    /** Deletes by id (a logical delete on models with IS_DELE_). */
    void remove(Serializable id);

    /** Deletes the rows of these ids (logical delete on models with IS_DELE_). */
    void removeByIds(String... ids);

    /** Entity by id, or null. */
    T get(Serializable id);

    /** Every row (logically deleted rows excluded). */
    List<T> getAll();

    /** One page of rows matching the filter. */
    PageList<T> query(QueryFilter<T> queryFilter);

    /**
     * Next sort number: the largest SN_ among rows matching params (column name to value; null or
     * empty for all rows) plus one, or 1 when there is none.
     */
    Integer getNextSequence(Map<String, Object> params);

    /** Sets SN_ of each row: map of id to sort number. */
    void updateSequence(Map<String, Integer> sequences);
}
