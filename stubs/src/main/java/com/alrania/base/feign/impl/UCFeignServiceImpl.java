// Plain stand-in for the user-centre Feign service: org and user look-ups on the local UC_ORG, UC_USER and UC_ORG_USER tables.
package com.alrania.base.feign.impl;

import com.alrania.base.feign.UCFeignService;
import com.alrania.base.model.CommonResult;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.JsonNodeFactory;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.sql.ResultSetMetaData;
import java.sql.Timestamp;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.stereotype.Service;

/**
 * Rows are turned into JSON with camel-case keys from the column names (PARENT_ID_ -> parentId,
 * FULLNAME_ -> fullname). Rows flagged IS_DELE_ = '1' are left out where the table has that column.
 * Children are found through PARENT_ID_; users belong to orgs through UC_ORG_USER (ORG_ID_, USER_ID_,
 * IS_MASTER_).
 */
@Service
public class UCFeignServiceImpl implements UCFeignService {

    private static final String ORG = "UC_ORG";
    private static final String USER = "UC_USER";
    private static final String ORG_USER = "UC_ORG_USER";
    private static final String DELETED_FLAG = "IS_DELE_";
    private static final String ORDER_COLUMN = "ORDER_NO_";
    private static final String MASTER_COLUMN = "IS_MASTER_";
    /** Keys an org always carries, as text ("" when empty). */
    private static final List<String> ORG_TEXT_KEYS = Arrays.asList("id", "name", "code", "parentId", "grade", "orgKind", "demId", "path", "pathName");
    private static final Set<String> HIDDEN_USER_KEYS = new HashSet<>(Arrays.asList("password"));
    private static final DateTimeFormatter DATE_TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final JsonNodeFactory NODES = JsonNodeFactory.instance;

    @Resource
    private JdbcTemplate jdbcTemplate;

    /** Column names per table, read once. */
    private final Map<String, Set<String>> columns = new ConcurrentHashMap<>();

    @Override
    public List<ObjectNode> getChildOrg(String orgId) {
        if (isBlank(orgId)) {
            return new ArrayList<>();
        }
        List<Map<String, Object>> rows = descendants(orgId);
        List<ObjectNode> orgs = new ArrayList<>();
        for (Map<String, Object> row : rows) {
            orgs.add(org(row));
        }
        return orgs;
    }

    @Override
    public ArrayNode getOrgListByParentId(String orgId) {
        ArrayNode result = NODES.arrayNode();
        if (isBlank(orgId)) {
            return result;
        }
        List<Map<String, Object>> rows = descendants(orgId);
        Set<String> parents = parentsAmong(rows.stream().map(r -> str(r.get("ID_"))).collect(Collectors.toList()));
        for (Map<String, Object> row : rows) {
            ObjectNode node = org(row);
            node.put("isParent", parents.contains(str(row.get("ID_"))) ? 1 : 0);
            result.add(node);
        }
        return result;
    }

    @Override
    public ArrayNode getOrgsByIds(String ids) {
        ArrayNode result = NODES.arrayNode();
        List<String> idList = split(ids);
        if (idList.isEmpty()) {
            return result;
        }
        for (Map<String, Object> row : select(ORG, "ID_ IN (" + marks(idList.size()) + ")", idList.toArray())) {
            result.add(org(row));
        }
        return result;
    }

    @Override
    public ObjectNode getOrgByIdOrCode(String idOrCode) {
        if (isBlank(idOrCode)) {
            return null;
        }
        List<Map<String, Object>> rows = select(ORG, "ID_ = ?", idOrCode);
        if (rows.isEmpty()) {
            rows = select(ORG, "CODE_ = ?", idOrCode);
        }
        return rows.isEmpty() ? null : org(rows.get(0));
    }

    @Override
    public ObjectNode getMainGroup(String userId) {
        if (isBlank(userId)) {
            return null;
        }
        boolean hasMaster = columnsOf(ORG_USER).contains(MASTER_COLUMN);
        String sql = "SELECT o.*" + (hasMaster ? ", ou." + MASTER_COLUMN + " AS " + MASTER_COLUMN : "")
                + " FROM " + ORG_USER + " ou JOIN " + ORG + " o ON o.ID_ = ou.ORG_ID_"
                + " WHERE ou.USER_ID_ = ?" + live(ORG_USER, "ou") + live(ORG, "o")
                + (hasMaster ? " ORDER BY ou." + MASTER_COLUMN + " DESC" : "") + " LIMIT 1";
        List<Map<String, Object>> rows = jdbcTemplate.queryForList(sql, userId);
        return rows.isEmpty() ? null : org(rows.get(0));
    }

    @Override
    public ObjectNode getAllOrgsUsers(String orgId) {
        ObjectNode result = NODES.objectNode();
        ArrayNode users = result.putArray("rows");
        if (!isBlank(orgId)) {
            List<String> orgIds = new ArrayList<>();
            orgIds.add(orgId);
            descendants(orgId).forEach(r -> orgIds.add(str(r.get("ID_"))));
            String sql = "SELECT u.* FROM " + USER + " u JOIN " + ORG_USER + " ou ON ou.USER_ID_ = u.ID_"
                    + " WHERE ou.ORG_ID_ IN (" + marks(orgIds.size()) + ")" + live(USER, "u") + live(ORG_USER, "ou");
            Set<String> seen = new HashSet<>();
            for (Map<String, Object> row : jdbcTemplate.queryForList(sql, orgIds.toArray())) {
                if (seen.add(str(row.get("ID_")))) {
                    users.add(user(row));
                }
            }
        }
        result.put("total", users.size());
        return result;
    }

    @Override
    public CommonResult<JsonNode> getUserById(String userId) {
        List<Map<String, Object>> rows = isBlank(userId) ? Collections.emptyList() : select(USER, "ID_ = ?", userId);
        if (rows.isEmpty()) {
            return new CommonResult<>(false, "用户不存在", null);
        }
        return new CommonResult<>(true, "获取成功", user(rows.get(0)));
    }

    /** Every live org below orgId, level by level; a cycle in PARENT_ID_ stops at orgs already seen. */
    private List<Map<String, Object>> descendants(String orgId) {
        List<Map<String, Object>> result = new ArrayList<>();
        Set<String> seen = new HashSet<>();
        seen.add(orgId);
        List<String> level = Collections.singletonList(orgId);
        while (!level.isEmpty()) {
            List<String> next = new ArrayList<>();
            for (Map<String, Object> row : select(ORG, "PARENT_ID_ IN (" + marks(level.size()) + ")", level.toArray())) {
                String id = str(row.get("ID_"));
                if (id != null && seen.add(id)) {
                    result.add(row);
                    next.add(id);
                }
            }
            level = next;
        }
        return result;
    }

    /** Which of the ids have at least one live child org. */
    private Set<String> parentsAmong(Collection<String> ids) {
        if (ids.isEmpty()) {
            return Collections.emptySet();
        }
        String sql = "SELECT DISTINCT PARENT_ID_ FROM " + ORG + " WHERE PARENT_ID_ IN (" + marks(ids.size()) + ")" + live(ORG, null);
        return new HashSet<>(jdbcTemplate.queryForList(sql, String.class, ids.toArray()));
    }

    private List<Map<String, Object>> select(String table, String where, Object... args) {
        String order = columnsOf(table).contains(ORDER_COLUMN) ? " ORDER BY " + ORDER_COLUMN : "";
        return jdbcTemplate.queryForList("SELECT * FROM " + table + " WHERE " + where + live(table, null) + order, args);
    }

    /** " AND (IS_DELE_ IS NULL OR IS_DELE_ <> '1')" when the table has the flag, else "". */
    private String live(String table, String alias) {
        if (!columnsOf(table).contains(DELETED_FLAG)) {
            return "";
        }
        String col = (alias == null ? "" : alias + ".") + DELETED_FLAG;
        return " AND (" + col + " IS NULL OR " + col + " <> '1')";
    }

    private Set<String> columnsOf(String table) {
        return columns.computeIfAbsent(table, t -> jdbcTemplate.query("SELECT * FROM " + t + " WHERE 1 = 0", rs -> {
            ResultSetMetaData meta = rs.getMetaData();
            Set<String> names = new LinkedHashSet<>();
            for (int i = 1; i <= meta.getColumnCount(); i++) {
                names.add(meta.getColumnLabel(i).toUpperCase(Locale.ROOT));
            }
            return names;
        }));
    }

    private ObjectNode org(Map<String, Object> row) {
        ObjectNode node = toNode(row, Collections.emptySet());
        for (String key : ORG_TEXT_KEYS) {
            JsonNode value = node.get(key);
            if (value == null || value.isNull()) {
                node.put(key, "");
            } else if (!value.isTextual()) {
                node.put(key, value.asText());
            }
        }
        JsonNode master = node.get("isMaster");
        node.put("isMaster", master == null || master.isNull() ? 0 : master.asInt());
        return node;
    }

    private ObjectNode user(Map<String, Object> row) {
        return toNode(row, HIDDEN_USER_KEYS);
    }

    private static ObjectNode toNode(Map<String, Object> row, Set<String> hidden) {
        ObjectNode node = NODES.objectNode();
        Map<String, Object> byKey = new LinkedHashMap<>();
        row.forEach((column, value) -> byKey.put(camel(column), value));
        byKey.forEach((key, value) -> {
            if (hidden.contains(key)) {
                return;
            }
            if (value == null) {
                node.putNull(key);
            } else if (value instanceof Integer || value instanceof Short || value instanceof Byte) {
                node.put(key, ((Number) value).intValue());
            } else if (value instanceof Long || value instanceof BigInteger) {
                node.put(key, ((Number) value).longValue());
            } else if (value instanceof BigDecimal) {
                node.put(key, (BigDecimal) value);
            } else if (value instanceof Number) {
                node.put(key, ((Number) value).doubleValue());
            } else if (value instanceof Boolean) {
                node.put(key, (Boolean) value);
            } else if (value instanceof Timestamp) {
                node.put(key, ((Timestamp) value).toLocalDateTime().format(DATE_TIME));
            } else if (value instanceof LocalDateTime) {
                node.put(key, ((LocalDateTime) value).format(DATE_TIME));
            } else if (value instanceof java.sql.Date) {
                node.put(key, ((java.sql.Date) value).toLocalDate().toString());
            } else if (value instanceof LocalDate) {
                node.put(key, value.toString());
            } else {
                node.put(key, value.toString());
            }
        });
        return node;
    }

    /** PARENT_ID_ -> parentId, FULLNAME_ -> fullname. */
    private static String camel(String column) {
        String[] parts = column.toLowerCase(Locale.ROOT).split("_");
        StringBuilder sb = new StringBuilder();
        for (String part : parts) {
            if (part.isEmpty()) {
                continue;
            }
            if (sb.length() == 0) {
                sb.append(part);
            } else {
                sb.append(Character.toUpperCase(part.charAt(0))).append(part.substring(1));
            }
        }
        return sb.toString();
    }

    private static List<String> split(String ids) {
        List<String> list = new ArrayList<>();
        if (ids == null) {
            return list;
        }
        for (String id : ids.split(",")) {
            String v = id.trim();
            if (!v.isEmpty()) {
                list.add(v);
            }
        }
        return list;
    }

    private static String marks(int n) {
        return String.join(",", Collections.nCopies(n, "?"));
    }

    private static String str(Object value) {
        return value == null ? null : value.toString();
    }

    private static boolean isBlank(String s) {
        return s == null || s.trim().isEmpty();
    }
}
