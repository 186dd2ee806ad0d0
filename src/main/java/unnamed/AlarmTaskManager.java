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
    private TaskEntry createReceiver(final AlarmTask runnableTask, Context context) {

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
                AlarmTask scheduledRunnableTask = entry.task;
                if (scheduledRunnableTask == null || scheduledRunnableTask.isCancelled()) {
                    return;
                }
                /// 任务运行主体逻辑
                if (scheduledRunnableTask.getType() == ScheduleType.INTERVAL) {
                    scheduledRunnableTask.execute();
                    if (scheduledRunnableTask.getInterval() > 0) {
                        /// 如果需要重复执行
                        long nextTriggerAtTime = System.currentTimeMillis() + scheduledRunnableTask.getInterval();
                        scheduledRunnableTask.setTriggerTime(nextTriggerAtTime);
                        schedule(scheduledRunnableTask);
                    } else {
                        /// 任务结束
                        cancel(scheduledRunnableTask);
                    }
                } else if (scheduledRunnableTask.getType() == ScheduleType.DAILY) {
                    Calendar calendar = Calendar.getInstance();
                    int taskHour = scheduledRunnableTask.getHourOfDay();
                    int currentHour = calendar.get(Calendar.HOUR_OF_DAY);
                    int currentMinute = calendar.get(Calendar.MINUTE);

                    if (taskHour < 0) {
                        cancel(scheduledRunnableTask);
                        return;
                    } else if (currentHour == taskHour && currentMinute < 10) {
                        scheduledRunnableTask.execute();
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
                    scheduledRunnableTask.setTriggerTime(nextTriggerAtTime);

                    schedule(scheduledRunnableTask);
                }
            }
        };
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            context.registerReceiver(r, new IntentFilter(runnableTask.getAction()), Context.RECEIVER_NOT_EXPORTED);
        } else {
            context.registerReceiver(r, new IntentFilter(runnableTask.getAction()));
        }

        return new TaskEntry(runnableTask, r);
    }

    static String getExtraKey() {
        return EXTRA_TASK_KEY;
    }

    /**
     * 调度任务
     */
    public void schedule(AlarmTask runnableTask) {
        if (context == null || alarmManager == null || runnableTask == null || TextUtils.isEmpty(runnableTask.getAction()) || tasks == null) {
            return;
        }
        synchronized (tasks) {
            if (!tasks.containsKey(runnableTask.getKey())) {
                tasks.put(runnableTask.getKey(), createReceiver(runnableTask, context)); /// 只创建一个任务，后期重复执行不再调用
            }
        }

        try {
            Intent intent = new Intent(runnableTask.getAction());
            intent.setPackage(context.getPackageName());
            intent.putExtra(EXTRA_TASK_KEY, runnableTask.getKey());

            int flag = PendingIntent.FLAG_UPDATE_CURRENT;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                flag = PendingIntent.FLAG_IMMUTABLE;
            }

            PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 0, intent, flag);
            runnableTask.setPendingIntent(pendingIntent);

            alarmManager.set(AlarmManager.RTC_WAKEUP, runnableTask.getTriggerTime(), pendingIntent);

        } catch (SecurityException e) {
            e.printStackTrace();
        }
    }

    /**
     * 取消任务
     */
    public void cancel(AlarmTask runnableTask) {
        if (runnableTask != null) {
            cancelByKey(runnableTask.getKey());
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
