package com.welvenor.sharemall.data.entity.floor;

import com.welvenor.baselibrary.data.entity.BaseEntity;
import com.welvenor.sharemall.data.entity.DataFormat;

import java.util.Calendar;

/**
 * A seckill scene (a time slot). s_time is its label ("10:00"); now_time is the server's time.
 * The home page adds a "yesterday" scene before the server's scenes and a "tomorrow" scene after
 * them; their ids are "yesterday" and "tomorrow".
 */
public class SeckillSceneEntity extends BaseEntity {

    private String seckill_scene_id;
    private String s_time;
    private String start_time;
    private String end_time;
    private String now_time;

    public String getSeckill_scene_id() {
        return seckill_scene_id;
    }

    public void setSeckill_scene_id(String seckill_scene_id) {
        this.seckill_scene_id = seckill_scene_id;
    }

    public String getS_time() {
        return s_time;
    }

    public void setS_time(String s_time) {
        this.s_time = s_time;
    }

    public String getStart_time() {
        return start_time;
    }

    public void setStart_time(String start_time) {
        this.start_time = start_time;
    }

    public String getEnd_time() {
        return end_time;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }

    public String getNow_time() {
        return now_time;
    }

    public void setNow_time(String now_time) {
        this.now_time = now_time;
    }

    /**
     * Makes this the scene of yesterday's goods: it runs over the whole of yesterday (device
     * time), so it has ended.
     */
    public SeckillSceneEntity setYesterday() {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        long todayStart = calendar.getTimeInMillis();
        seckill_scene_id = "yesterday";
        start_time = DataFormat.formatMillis(todayStart - 86400000L);
        end_time = DataFormat.formatMillis(todayStart - 1000L);
        now_time = DataFormat.formatMillis(System.currentTimeMillis());
        return this;
    }

    /**
     * Makes this the scene of tomorrow's goods, starting at the given server time
     * ("yyyy-MM-dd HH:mm:ss"), labelled by its hour and minute like the server's scenes.
     */
    public SeckillSceneEntity setTomorrow(String startTime) {
        seckill_scene_id = "tomorrow";
        s_time = startTime.substring(11, 16);
        start_time = startTime;
        end_time = startTime;
        now_time = DataFormat.formatMillis(System.currentTimeMillis());
        return this;
    }
}
