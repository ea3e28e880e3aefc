// Stand-in for the framework's SysIdentityManager: serial numbers by alias, kept in table SYS_IDENTITY
// (ALIAS_, PREFIX_, DATE_FORMAT_, NO_LENGTH_, STEP_, INIT_VALUE_, CURRENT_VALUE_, LAST_DATE_).
// A number is PREFIX_ + today in DATE_FORMAT_ (a DateTimeFormatter pattern, empty for none) + the
// sequence left-padded with zeros to NO_LENGTH_ digits. The sequence restarts at INIT_VALUE_ when the
// date part changes, otherwise it grows by STEP_. An alias not in the table is created on first use
// as prefix = alias, format yyyyMMdd, 4 digits, step 1, starting at 1: "sjdjh" gives sjdjh202406010001.
// Each number is drawn in its own transaction (row lock), so it is used up even if the caller rolls back.
package com.alrania.sysConfig.persistence.manager;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.List;
import java.util.Map;

import org.springframework.dao.DuplicateKeyException;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.stereotype.Service;
import org.springframework.transaction.PlatformTransactionManager;
import org.springframework.transaction.TransactionDefinition;
import org.springframework.transaction.support.TransactionTemplate;
import org.springframework.util.Assert;

/**
 * 流水号
 */
@Service
public class SysIdentityManager {

    private static final String SELECT_FOR_UPDATE = "SELECT PREFIX_, DATE_FORMAT_, NO_LENGTH_, STEP_, INIT_VALUE_, CURRENT_VALUE_, LAST_DATE_"
            + " FROM SYS_IDENTITY WHERE ALIAS_ = ? FOR UPDATE";

    private final JdbcTemplate jdbcTemplate;

    private final TransactionTemplate transactionTemplate;

    public SysIdentityManager(JdbcTemplate jdbcTemplate, PlatformTransactionManager transactionManager) {
        this.jdbcTemplate = jdbcTemplate;
        this.transactionTemplate = new TransactionTemplate(transactionManager);
        this.transactionTemplate.setPropagationBehavior(TransactionDefinition.PROPAGATION_REQUIRES_NEW);
    }

    /**
     * 取别名的下一个流水号
     */
    public String nextId(String alias) {
        Assert.hasText(alias, "流水号别名不能为空");
        // 先在单独的事务里建好别名行，取号时只锁这一行（对不存在的行加锁会锁住间隙，并发首用时互相死锁）
        transactionTemplate.executeWithoutResult(status -> createIfAbsent(alias));
        return transactionTemplate.execute(status -> next(alias));
    }

    private void createIfAbsent(String alias) {
        Integer count = jdbcTemplate.queryForObject("SELECT COUNT(*) FROM SYS_IDENTITY WHERE ALIAS_ = ?", Integer.class, alias);
        if (count != null && count > 0) {
            return;
        }
        LocalDateTime now = LocalDateTime.now();
        try {
            jdbcTemplate.update("INSERT INTO SYS_IDENTITY (ALIAS_, NAME_, PREFIX_, DATE_FORMAT_, NO_LENGTH_, STEP_, INIT_VALUE_,"
                    + " CURRENT_VALUE_, LAST_DATE_, CREATE_TIME_, UPDATE_TIME_) VALUES (?, ?, ?, 'yyyyMMdd', 4, 1, 1, 0, '', ?, ?)",
                    alias, alias, alias, now, now);
        } catch (DuplicateKeyException e) {
            // 另一个请求刚建了这个别名
        }
    }

    private String next(String alias) {
        List<Map<String, Object>> rows = jdbcTemplate.queryForList(SELECT_FOR_UPDATE, alias);
        if (rows.isEmpty()) {
            throw new IllegalStateException("流水号别名不存在：" + alias);
        }
        Map<String, Object> row = rows.get(0);
        String prefix = text(row.get("PREFIX_"));
        String dateFormat = text(row.get("DATE_FORMAT_"));
        int length = ((Number) row.get("NO_LENGTH_")).intValue();
        long step = ((Number) row.get("STEP_")).longValue();
        long init = ((Number) row.get("INIT_VALUE_")).longValue();
        long current = ((Number) row.get("CURRENT_VALUE_")).longValue();
        String lastDate = text(row.get("LAST_DATE_"));

        String dateText = dateFormat.isEmpty() ? "" : LocalDateTime.now().format(DateTimeFormatter.ofPattern(dateFormat));
        long value = !dateText.equals(lastDate) || current < init ? init : current + step;
        jdbcTemplate.update("UPDATE SYS_IDENTITY SET CURRENT_VALUE_ = ?, LAST_DATE_ = ?, UPDATE_TIME_ = ? WHERE ALIAS_ = ?",
                value, dateText, LocalDateTime.now(), alias);

        StringBuilder no = new StringBuilder(Long.toString(value));
        while (no.length() < length) {
            no.insert(0, '0');
        }
        return prefix + dateText + no;
    }

    private static String text(Object value) {
        return value == null ? "" : value.toString();
    }
}
