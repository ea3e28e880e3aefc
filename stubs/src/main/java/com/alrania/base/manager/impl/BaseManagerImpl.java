// Stand-in for the framework's BaseManagerImpl: MyBatis-Plus ServiceImpl plus the conversion of a QueryFilter into a page and a QueryWrapper.
package com.alrania.base.manager.impl;

import com.alrania.base.exception.BaseException;
import com.alrania.base.manager.BaseManager;
import com.alrania.base.query.FieldRelation;
import com.alrania.base.query.FieldSort;
import com.alrania.base.query.PageBean;
import com.alrania.base.query.PageList;
import com.alrania.base.query.QueryField;
import com.alrania.base.query.QueryFilter;
import com.alrania.base.query.QueryOP;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.conditions.update.UpdateWrapper;
import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.core.metadata.TableFieldInfo;
import com.baomidou.mybatisplus.core.metadata.TableInfo;
import com.baomidou.mybatisplus.core.metadata.TableInfoHelper;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;

import java.io.Serializable;
import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

/**
 * Base of the project's managers.
 * <p>
 * convert2Wrapper rules: a QueryField property that names a property of the queried model is
 * replaced by its column; anything else is used as a column as given (aliases such as "c.ROAD_ID_"
 * allowed, only letters, digits, '_' and '.'). Conditions without a value are skipped, except
 * IS_NULL/NOTNULL. IN/NOT_IN/BETWEEN take a collection, an array or a comma-separated string (also
 * the "a','b" form). Conditions are read from left to right, each joined to everything before it
 * by its relation, so a filter added with AND restricts the whole earlier condition; a group is
 * bracketed, stands at the place of its first condition and is joined by that condition's relation.
 */
public class BaseManagerImpl<M extends BaseMapper<T>, T> extends ServiceImpl<M, T> implements BaseManager<T> {

    private static final Pattern COLUMN = Pattern.compile("[A-Za-z_][A-Za-z0-9_]*(\\.[A-Za-z_][A-Za-z0-9_]*)?");
    private static final String SEQUENCE_COLUMN = "SN_";

    @Override
    public void create(T t) {
        save(t);
    }

    @Override
    public void update(T t) {
        updateById(t);
    }

    @Override
    public void remove(Serializable id) {
        removeById(id);
    }

    /**
     * ids as sent to the delete endpoint; each may hold several ids separated by commas.
     */
    @Override
    public void removeByIds(String... ids) {
        List<String> idList = new ArrayList<>();
        if (ids != null) {
            for (String id : ids) {
                idList.addAll(splitString(id == null ? "" : id));
            }
        }
        if (!idList.isEmpty()) {
            removeByIds(idList);
        }
    }

    @Override
    public T get(Serializable id) {
        return getById(id);
    }

    @Override
    public List<T> getAll() {
        return list();
    }

    @Override
    public PageList<T> query(QueryFilter<T> queryFilter) {
        IPage<T> page = baseMapper.selectPage(convert2IPage(queryFilter.getPageBean()), convert2Wrapper(queryFilter, currentModelClass()));
        return new PageList<>(page);
    }

    @Override
    public Integer getNextSequence(Map<String, Object> params) {
        QueryWrapper<T> wrapper = new QueryWrapper<>();
        wrapper.select("MAX(" + SEQUENCE_COLUMN + ")");
        if (params != null) {
            params.forEach((column, value) -> {
                String col = checkColumn(column);
                if (value == null) {
                    wrapper.isNull(col);
                } else {
                    wrapper.eq(col, value);
                }
            });
        }
        List<Object> max = baseMapper.selectObjs(wrapper);
        Object value = max == null || max.isEmpty() ? null : max.get(0);
        return value == null ? 1 : Integer.parseInt(value.toString()) + 1;
    }

    @Override
    public void updateSequence(Map<String, Integer> sequences) {
        if (sequences == null) {
            return;
        }
        String keyColumn = tableInfo().getKeyColumn();
        sequences.forEach((id, sn) -> {
            UpdateWrapper<T> wrapper = new UpdateWrapper<>();
            wrapper.set(SEQUENCE_COLUMN, sn).eq(keyColumn, id);
            update(wrapper);
        });
    }

    /**
     * MyBatis-Plus page for a PageBean; null gives page 1 of 10, a negative page size gives all rows.
     */
    protected <E> IPage<E> convert2IPage(PageBean pageBean) {
        if (pageBean == null) {
            return new Page<>(PageBean.DEFAULT_PAGE, PageBean.DEFAULT_PAGE_SIZE);
        }
        int page = pageBean.getPage() == null || pageBean.getPage() < 1 ? PageBean.DEFAULT_PAGE : pageBean.getPage();
        int size = pageBean.getPageSize() == null ? PageBean.DEFAULT_PAGE_SIZE : pageBean.getPageSize();
        boolean count = pageBean.getShowTotal() == null || pageBean.getShowTotal();
        return new Page<>(page, size, count);
    }

    /**
     * QueryWrapper holding the filter's conditions and sort order, for the table of clazz.
     */
    protected <E> QueryWrapper<E> convert2Wrapper(QueryFilter<E> queryFilter, Class<E> clazz) {
        QueryWrapper<E> wrapper = new QueryWrapper<>();
        if (queryFilter == null) {
            return wrapper;
        }
        TableInfo tableInfo = clazz == null ? null : TableInfoHelper.getTableInfo(clazz);

        // Items in order of appearance: an ungrouped condition, or a whole group at the place of its
        // first condition.
        List<Item> items = new ArrayList<>();
        Map<String, Item> groups = new LinkedHashMap<>();
        for (QueryField field : queryFilter.getQuerys()) {
            if (field == null || field.getProperty() == null || field.getProperty().trim().isEmpty() || !hasValue(field)) {
                continue;
            }
            String group = field.getGroup();
            if (group == null || group.trim().isEmpty()) {
                items.add(new Item(field, null));
            } else {
                Item members = groups.get(group);
                if (members == null) {
                    members = new Item(field, new ArrayList<>());
                    groups.put(group, members);
                    items.add(members);
                }
                members.group.add(new Item(field, null));
            }
        }
        if (!items.isEmpty()) {
            build(wrapper, items, items.size() - 1, tableInfo);
        }

        for (FieldSort sort : queryFilter.getSorter()) {
            if (sort == null || sort.getProperty() == null || sort.getProperty().trim().isEmpty()) {
                continue;
            }
            String column = toColumn(sort.getProperty(), tableInfo);
            if ("DESC".equalsIgnoreCase(sort.getDirection() == null ? null : sort.getDirection().trim())) {
                wrapper.orderByDesc(column);
            } else {
                wrapper.orderByAsc(column);
            }
        }
        return wrapper;
    }

    /**
     * Appends items 0..last read from left to right: ((i0 rel1 i1) rel2 i2) ... Brackets are added
     * where SQL precedence would otherwise bind an AND tighter than an earlier OR.
     */
    private static <E> void build(QueryWrapper<E> w, List<Item> items, int last, TableInfo tableInfo) {
        Item item = items.get(last);
        if (last > 0) {
            if (item.relation() == FieldRelation.OR) {
                build(w, items, last - 1, tableInfo);
                w.or();
            } else if (last - 1 > 0 && items.get(last - 1).relation() == FieldRelation.OR) {
                // The part before ends in OR at its top level: bracket it before the AND.
                w.nested(inner -> build(inner, items, last - 1, tableInfo));
            } else {
                build(w, items, last - 1, tableInfo);
            }
        }
        if (item.group == null) {
            apply(w, item.field, tableInfo);
        } else {
            w.nested(inner -> build(inner, item.group, item.group.size() - 1, tableInfo));
        }
    }

    /** A condition, or a group of conditions (group != null) led by its first condition. */
    private static final class Item {
        private final QueryField field;
        private final List<Item> group;

        private Item(QueryField field, List<Item> group) {
            this.field = field;
            this.group = group;
        }

        /** Relation joining the item to what precedes it: that of its (first) condition. */
        private FieldRelation relation() {
            return field.getRelation() == FieldRelation.OR ? FieldRelation.OR : FieldRelation.AND;
        }
    }

    private TableInfo tableInfo() {
        TableInfo info = TableInfoHelper.getTableInfo(currentModelClass());
        if (info == null) {
            throw new BaseException("未找到实体对应的表: " + currentModelClass().getName());
        }
        return info;
    }

    private static boolean hasValue(QueryField field) {
        QueryOP op = field.getOperation() == null ? QueryOP.EQUAL : field.getOperation();
        if (op == QueryOP.IS_NULL || op == QueryOP.NOTNULL) {
            return true;
        }
        Object value = field.getValue();
        if (value == null) {
            return false;
        }
        if (value instanceof CharSequence) {
            return ((CharSequence) value).toString().trim().length() > 0;
        }
        // An empty IN/NOT_IN list is kept on purpose: IN over nothing matches no row (callers pass
        // the caller's permitted road or org ids, which may be none).
        boolean listOp = op == QueryOP.IN || op == QueryOP.NOT_IN;
        if (value instanceof Collection) {
            return listOp || ((Collection<?>) value).stream().anyMatch(v -> v != null);
        }
        if (value.getClass().isArray()) {
            return listOp || Array.getLength(value) > 0;
        }
        return true;
    }

    private static <E> void apply(QueryWrapper<E> w, QueryField field, TableInfo tableInfo) {
        String column = toColumn(field.getProperty(), tableInfo);
        QueryOP op = field.getOperation() == null ? QueryOP.EQUAL : field.getOperation();
        Object value = field.getValue();
        switch (op) {
            case NOT_EQUAL:
                w.ne(column, value);
                break;
            case LIKE:
                w.like(column, value);
                break;
            case LEFT_LIKE:
                w.likeLeft(column, value);
                break;
            case RIGHT_LIKE:
                w.likeRight(column, value);
                break;
            case IN: {
                List<Object> values = toList(value);
                if (values.isEmpty()) {
                    // IN of nothing matches nothing.
                    w.apply("1 = 0");
                } else {
                    w.in(column, values);
                }
                break;
            }
            case NOT_IN: {
                List<Object> values = toList(value);
                if (values.isEmpty()) {
                    // NOT IN of nothing matches everything.
                    w.apply("1 = 1");
                } else {
                    w.notIn(column, values);
                }
                break;
            }
            case GREAT:
                w.gt(column, value);
                break;
            case GREAT_EQUAL:
                w.ge(column, value);
                break;
            case LESS:
                w.lt(column, value);
                break;
            case LESS_EQUAL:
                w.le(column, value);
                break;
            case BETWEEN: {
                List<Object> values = toRange(value);
                Object from = values.size() > 0 ? values.get(0) : null;
                Object to = values.size() > 1 ? values.get(1) : null;
                if (from != null && to != null) {
                    w.between(column, from, to);
                } else if (from != null) {
                    w.ge(column, from);
                } else if (to != null) {
                    w.le(column, to);
                } else {
                    w.apply("1 = 1");
                }
                break;
            }
            case IS_NULL:
                w.isNull(column);
                break;
            case NOTNULL:
                w.isNotNull(column);
                break;
            case EQUAL:
            default:
                w.eq(column, value);
                break;
        }
    }

    /** Column for a model property name, else the property itself once checked as a column name. */
    private static String toColumn(String property, TableInfo tableInfo) {
        String p = property.trim();
        if (tableInfo != null) {
            if (p.equals(tableInfo.getKeyProperty()) && tableInfo.getKeyColumn() != null) {
                return tableInfo.getKeyColumn();
            }
            for (TableFieldInfo fieldInfo : tableInfo.getFieldList()) {
                if (p.equals(fieldInfo.getProperty())) {
                    return fieldInfo.getColumn();
                }
            }
        }
        return checkColumn(p);
    }

    private static String checkColumn(String column) {
        if (column == null || !COLUMN.matcher(column.trim()).matches()) {
            throw new BaseException("非法的查询字段: " + column);
        }
        return column.trim();
    }

    /** Values of an IN list: collection, array or comma-separated string; blanks dropped. */
    private static List<Object> toList(Object value) {
        List<Object> raw = new ArrayList<>();
        if (value instanceof Collection) {
            raw.addAll((Collection<?>) value);
        } else if (value != null && value.getClass().isArray()) {
            for (int i = 0; i < Array.getLength(value); i++) {
                raw.add(Array.get(value, i));
            }
        } else if (value != null) {
            raw.add(value);
        }
        List<Object> values = new ArrayList<>();
        for (Object v : raw) {
            if (v instanceof CharSequence) {
                values.addAll(splitString(v.toString()));
            } else if (v != null) {
                values.add(v);
            }
        }
        return values;
    }

    /** The two ends of a BETWEEN: collection, array or "from,to" string; a missing end is null. */
    private static List<Object> toRange(Object value) {
        List<Object> values = new ArrayList<>();
        if (value instanceof Collection) {
            values.addAll((Collection<?>) value);
        } else if (value != null && value.getClass().isArray()) {
            for (int i = 0; i < Array.getLength(value); i++) {
                values.add(Array.get(value, i));
            }
        } else if (value instanceof CharSequence) {
            values.addAll(Arrays.asList(value.toString().split(",", -1)));
        } else if (value != null) {
            values.add(value);
        }
        return values.stream()
                .map(v -> v instanceof CharSequence && v.toString().trim().isEmpty() ? null : v)
                .collect(Collectors.toList());
    }

    /** "a','b','c" and "a,b,c" (optionally quoted) both give [a, b, c]. */
    private static List<String> splitString(String s) {
        List<String> parts = new ArrayList<>();
        for (String part : s.split("','|,")) {
            String v = part.trim();
            if (v.startsWith("'")) {
                v = v.substring(1);
            }
            if (v.endsWith("'")) {
                v = v.substring(0, v.length() - 1);
            }
            v = v.trim();
            if (!v.isEmpty()) {
                parts.add(v);
            }
        }
        return parts;
    }
}
