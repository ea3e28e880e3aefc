// Stand-in for the framework's SchedulerService, on the Quartz Scheduler bean of
// spring-boot-starter-quartz. Jobs and triggers live in the current tenant's group (the default
// group without a tenant), matching the keys the managers build themselves.
package com.alrania.job.persistence.manager;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alrania.base.context.BaseContext;
import com.alrania.base.model.CommonResult;
import com.alrania.base.util.time.DateFormatUtil;

import java.text.ParseException;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.quartz.CronExpression;
import org.quartz.CronScheduleBuilder;
import org.quartz.Job;
import org.quartz.JobBuilder;
import org.quartz.JobDataMap;
import org.quartz.JobDetail;
import org.quartz.JobKey;
import org.quartz.ScheduleBuilder;
import org.quartz.Scheduler;
import org.quartz.SchedulerException;
import org.quartz.SimpleScheduleBuilder;
import org.quartz.Trigger;
import org.quartz.TriggerBuilder;
import org.quartz.TriggerKey;
import org.springframework.stereotype.Service;
import org.springframework.util.ClassUtils;

/**
 * 定时任务调度
 */
@Service
public class SchedulerService {

    private static final String[] WEEK_DAYS = {"MON", "TUE", "WED", "THU", "FRI", "SAT", "SUN"};

    private final Scheduler scheduler;

    private final BaseContext baseContext;

    public SchedulerService(Scheduler scheduler, BaseContext baseContext) {
        this.scheduler = scheduler;
        this.baseContext = baseContext;
    }

    public boolean isJobExists(String jobName) throws SchedulerException {
        return scheduler.checkExists(new JobKey(jobName, group()));
    }

    public boolean isTriggerExists(String triggerName) throws SchedulerException {
        return scheduler.checkExists(new TriggerKey(triggerName, group()));
    }

    /**
     * 登记任务（不带触发器，由 addTrigger 排期）
     *
     * @param className   任务类全名，须实现 org.quartz.Job
     * @param parameter   任务参数，执行时从 JobDataMap 读取
     * @param description 任务说明，可为 null
     * @return 成功时值为任务名；类不可用或任务已存在时 state 为 false
     */
    @SuppressWarnings("unchecked")
    public CommonResult<String> addJob(String jobName, String className, Map<String, Object> parameter, String description)
            throws SchedulerException {
        Class<?> clazz;
        try {
            clazz = ClassUtils.forName(className, ClassUtils.getDefaultClassLoader());
        } catch (ClassNotFoundException | LinkageError | IllegalArgumentException e) {
            return new CommonResult<>(false, "任务类不存在：" + className);
        }
        if (!Job.class.isAssignableFrom(clazz)) {
            return new CommonResult<>(false, "不是定时任务类：" + className);
        }
        JobKey key = new JobKey(jobName, group());
        if (scheduler.checkExists(key)) {
            return new CommonResult<>(false, "任务已存在：" + jobName);
        }
        JobDetail jobDetail = JobBuilder.newJob((Class<? extends Job>) clazz)
                .withIdentity(key)
                .withDescription(description)
                .usingJobData(parameter == null ? new JobDataMap() : new JobDataMap(parameter))
                .storeDurably()
                .build();
        scheduler.addJob(jobDetail, false);
        return new CommonResult<>(true, "添加任务成功", jobName);
    }

    /**
     * 给任务排期。planJson 形如 {"type":1,"timeInterval":"..."}：
     * 1 执行一次，timeInterval 为时间 yyyy-MM-dd HH:mm:ss（已过去则立即执行）；
     * 2 固定间隔，timeInterval 为分钟数；
     * 3 每天，timeInterval 为 HH:mm 或 HH:mm:ss；
     * 4 每周，timeInterval 为 "星期|HH:mm"，星期为 1-7（周一至周日）或 MON-SUN，多个用逗号分隔；
     * 5 每月，timeInterval 为 "日|HH:mm"，日为 1-31 或 L（月末），多个用逗号分隔；
     * 6 cron 表达式。timeInterval 本身是合法 cron 表达式时不论 type 都按 cron 排期。
     * 触发器已存在时按新计划替换。
     *
     * @throws IllegalArgumentException 计划无法解析
     */
    public void addTrigger(String jobName, String triggerName, String planJson) throws SchedulerException {
        JSONObject plan = JSON.parseObject(planJson);
        String interval = plan == null ? null : plan.getString("timeInterval");
        Integer type = plan == null ? null : plan.getInteger("type");
        if (interval == null || interval.trim().isEmpty()) {
            throw new IllegalArgumentException("计划执行的表达式不能为空");
        }
        interval = interval.trim();
        String group = group();
        TriggerBuilder<Trigger> builder = TriggerBuilder.newTrigger()
                .withIdentity(triggerName, group)
                .forJob(jobName, group);
        ScheduleBuilder<? extends Trigger> schedule;
        if (CronExpression.isValidExpression(interval)) {
            schedule = CronScheduleBuilder.cronSchedule(interval);
        } else if (type == null) {
            throw new IllegalArgumentException("计划类型不能为空");
        } else {
            switch (type) {
                case 1:
                    Date at = toDate(parseDateTime(interval));
                    if (at.after(new Date())) {
                        builder.startAt(at);
                    } else {
                        builder.startNow();
                    }
                    schedule = SimpleScheduleBuilder.simpleSchedule();
                    break;
                case 2:
                    int minutes = parseInt(interval, "间隔分钟数");
                    if (minutes <= 0) {
                        throw new IllegalArgumentException("间隔分钟数须大于 0：" + interval);
                    }
                    builder.startNow();
                    schedule = SimpleScheduleBuilder.repeatMinutelyForever(minutes);
                    break;
                case 3:
                    schedule = CronScheduleBuilder.cronSchedule(cron(parseTime(interval), "*", "?"));
                    break;
                case 4:
                    schedule = CronScheduleBuilder.cronSchedule(cron(parseTime(timePart(interval)), "?", weekDays(dayPart(interval))));
                    break;
                case 5:
                    schedule = CronScheduleBuilder.cronSchedule(cron(parseTime(timePart(interval)), monthDays(dayPart(interval)), "?"));
                    break;
                case 6:
                    throw new IllegalArgumentException("cron 表达式不正确：" + interval);
                default:
                    throw new IllegalArgumentException("不支持的计划类型：" + type);
            }
        }
        Trigger trigger = builder.withSchedule(schedule).build();
        if (scheduler.checkExists(trigger.getKey())) {
            scheduler.rescheduleJob(trigger.getKey(), trigger);
        } else {
            scheduler.scheduleJob(trigger);
        }
    }

    /**
     * 删除任务及其触发器
     */
    public void delJob(String jobName) throws SchedulerException {
        scheduler.deleteJob(new JobKey(jobName, group()));
    }

    /**
     * 删除触发器，任务保留
     */
    public void delTrigger(String triggerName) throws SchedulerException {
        scheduler.unscheduleJob(new TriggerKey(triggerName, group()));
    }

    private String group() {
        return baseContext.getCurrentTenantId();
    }

    private static String cron(LocalTime time, String dayOfMonth, String dayOfWeek) {
        return time.getSecond() + " " + time.getMinute() + " " + time.getHour() + " " + dayOfMonth + " * " + dayOfWeek;
    }

    private static LocalDateTime parseDateTime(String text) {
        try {
            return DateFormatUtil.parse(text);
        } catch (ParseException e) {
            throw new IllegalArgumentException("执行时间不正确：" + text);
        }
    }

    private static LocalTime parseTime(String text) {
        String[] parts = text.trim().split(":");
        if (parts.length < 2 || parts.length > 3) {
            throw new IllegalArgumentException("时间须为 HH:mm 或 HH:mm:ss：" + text);
        }
        try {
            return LocalTime.of(Integer.parseInt(parts[0].trim()), Integer.parseInt(parts[1].trim()),
                    parts.length == 3 ? Integer.parseInt(parts[2].trim()) : 0);
        } catch (RuntimeException e) {
            throw new IllegalArgumentException("时间须为 HH:mm 或 HH:mm:ss：" + text);
        }
    }

    private static String dayPart(String interval) {
        int at = interval.indexOf('|');
        if (at < 0) {
            throw new IllegalArgumentException("表达式须为 \"日期|HH:mm\"：" + interval);
        }
        return interval.substring(0, at);
    }

    private static String timePart(String interval) {
        dayPart(interval);
        return interval.substring(interval.indexOf('|') + 1);
    }

    private static String weekDays(String days) {
        List<String> result = new ArrayList<>();
        for (String day : days.split(",")) {
            String d = day.trim().toUpperCase();
            if (d.isEmpty()) {
                continue;
            }
            if (d.matches("[1-7]")) {
                result.add(WEEK_DAYS[Integer.parseInt(d) - 1]);
            } else if (Arrays.asList(WEEK_DAYS).contains(d)) {
                result.add(d);
            } else {
                throw new IllegalArgumentException("星期不正确：" + day);
            }
        }
        if (result.isEmpty()) {
            throw new IllegalArgumentException("星期不能为空");
        }
        return String.join(",", result);
    }

    private static String monthDays(String days) {
        List<String> result = new ArrayList<>();
        for (String day : days.split(",")) {
            String d = day.trim().toUpperCase();
            if (d.isEmpty()) {
                continue;
            }
            if ("L".equals(d)) {
                result.add(d);
                continue;
            }
            int n = parseInt(d, "日期");
            if (n < 1 || n > 31) {
                throw new IllegalArgumentException("日期须为 1-31 或 L：" + day);
            }
            result.add(String.valueOf(n));
        }
        if (result.isEmpty()) {
            throw new IllegalArgumentException("日期不能为空");
        }
        if (result.contains("L") && result.size() > 1) {
            throw new IllegalArgumentException("月末 L 不能和其它日期同时使用：" + days);
        }
        return String.join(",", result);
    }

    private static int parseInt(String text, String what) {
        try {
            return Integer.parseInt(text.trim());
        } catch (NumberFormatException e) {
            throw new IllegalArgumentException(what + "须为整数：" + text);
        }
    }

    private static Date toDate(LocalDateTime time) {
        return Date.from(time.atZone(ZoneId.systemDefault()).toInstant());
    }
}
