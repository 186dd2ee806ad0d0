package unnamed;

import schedule.schedule.schedule.schedule.ScheduleType;
import com.android.milliam.core.StringDecoder;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.text.TextUtils;

import java.util.Calendar;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 用法：{@link #schedule(AlarmTask)} 调度调用，{@link #cancel(AlarmTask)} 方法取消调用
 */
public class AlarmTaskManager {

    private static final String EXTRA_TASK_KEY = "com.android.milliam.ab.ENnVH.GYmgb";
    private static AlarmTaskManager instance;

    private Context context;
    private ConcurrentHashMap<String, TaskEntry> tasks;

    private AlarmManager alarmManager;

    private AlarmTaskManager(Context context) {
        super();
        if (context == null) {
            return;
        }

        this.context = context;
        alarmManager = (AlarmManager) context.getSystemService(StringDecoder.decode(""));
        tasks = new ConcurrentHashMap<>();

    }

    // 入参 context 允许为 ApplicationContext
    public static synchronized AlarmTaskManager getInstance(Context context) {
        if (instance == null) {
            instance = new AlarmTaskManager(context);
        }
        return instance;
    }

    /**
     * 创建接收广播的接收器
     */
    private TaskEntry createReceiver(final AlarmTask alarmTask, Context context) {

        BroadcastReceiver r = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                String action = intent.getAction();
                String taskKey = intent.getStringExtra(getExtraKey());
                if (TextUtils.isEmpty(taskKey) || TextUtils.isEmpty(action) || tasks == null) {
                    return;
                }

                TaskEntry entry = null;
                synchronized (tasks) {
                    entry = tasks.get(taskKey);
                }

                if (entry == null) {
                    return;
                }
                AlarmTask firedTask = entry.task;
                if (firedTask == null || firedTask.isCancelled()) {
                    return;
                }
                /// 任务运行主体逻辑
                if (firedTask.getType() == ScheduleType.INTERVAL) {
                    firedTask.execute();
                    if (firedTask.getInterval() > 0) {
                        /// 如果需要重复执行
                        long nextTriggerAtTime = System.currentTimeMillis() + firedTask.getInterval();
                        firedTask.setTriggerTime(nextTriggerAtTime);
                        schedule(firedTask);
                    } else {
                        /// 任务结束
                        cancel(firedTask);
                    }
                } else if (firedTask.getType() == ScheduleType.DAILY) {
                    Calendar calendar = Calendar.getInstance();
                    int taskHour = firedTask.getHourOfDay();
                    int currentHour = calendar.get(Calendar.HOUR_OF_DAY);
                    int currentMinute = calendar.get(Calendar.MINUTE);

                    if (taskHour < 0) {
                        cancel(firedTask);
                        return;
                    } else if (currentHour == taskHour && currentMinute < 10) {
                        firedTask.execute();
                        calendar.add(Calendar.DAY_OF_MONTH, 1);
                        calendar.set(Calendar.HOUR_OF_DAY, taskHour);
                    } else if (currentHour < taskHour) {
                        calendar.add(Calendar.HOUR_OF_DAY, taskHour - currentHour);
                    } else {
                        calendar.add(Calendar.DAY_OF_MONTH, 1);
                        calendar.set(Calendar.HOUR_OF_DAY, taskHour);
                    }

                    calendar.set(Calendar.MINUTE, 0);
                    calendar.set(Calendar.SECOND, 0);

                    /// 设置下一次执行时间，并重新调度。
                    long nextTriggerAtTime = calendar.getTimeInMillis();
                    firedTask.setTriggerTime(nextTriggerAtTime);

                    schedule(firedTask);
                }
            }
        };
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            context.registerReceiver(r, new IntentFilter(alarmTask.getAction()), Context.RECEIVER_NOT_EXPORTED);
        } else {
            context.registerReceiver(r, new IntentFilter(alarmTask.getAction()));
        }

        return new TaskEntry(alarmTask, r);
    }

    static String getExtraKey() {
        return EXTRA_TASK_KEY;
    }

    /**
     * 调度任务
     */
    public void schedule(AlarmTask alarmTask) {
        if (context == null || alarmManager == null || alarmTask == null || TextUtils.isEmpty(alarmTask.getAction()) || tasks == null) {
            return;
        }
        synchronized (tasks) {
            if (!tasks.containsKey(alarmTask.getKey())) {
                tasks.put(alarmTask.getKey(), createReceiver(alarmTask, context)); /// 只创建一个任务，后期重复执行不再调用
            }
        }

        try {
            Intent intent = new Intent(alarmTask.getAction());
            intent.setPackage(context.getPackageName());
            intent.putExtra(EXTRA_TASK_KEY, alarmTask.getKey());

            int flag = PendingIntent.FLAG_UPDATE_CURRENT;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                flag = PendingIntent.FLAG_IMMUTABLE;
            }

            PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 0, intent, flag);
            alarmTask.setPendingIntent(pendingIntent);

            alarmManager.set(AlarmManager.RTC_WAKEUP, alarmTask.getTriggerTime(), pendingIntent);

        } catch (SecurityException e) {
            e.printStackTrace();
        }
    }

    /**
     * 取消任务
     */
    public void cancel(AlarmTask alarmTask) {
        if (alarmTask != null) {
            cancelByKey(alarmTask.getKey());
        }
    }

    public void cancelByKey(String taskKey) {
        if (TextUtils.isEmpty(taskKey)) {
            return;
        }
        TaskEntry entry;
        if (tasks != null) {
            synchronized (tasks) {
                entry = tasks.remove(taskKey);
            }

            if (entry != null) {
                AlarmTask task = entry.task;
                if (task != null) {
                    task.setCancelled(true);

                    PendingIntent pendingIntent = task.getPendingIntent();
                    if (pendingIntent != null && alarmManager != null) {
                        alarmManager.cancel(pendingIntent); /// 还要注销广播
                    }

                    task.release();
                }

                BroadcastReceiver receiver = entry.receiver;
                if (receiver != null) {
                    context.unregisterReceiver(receiver);
                }
            }
        }
    }

    private class TaskEntry {
        AlarmTask task;
        BroadcastReceiver receiver;

        private TaskEntry(AlarmTask task, BroadcastReceiver receiver) {
            this.task = task;
            this.receiver = receiver;
        }
    }
}
