/*
 * Builds ffmpeg argument arrays that cut a time range out of an audio or video file, runs them
 * through the FFmpeg singleton, and returns the running task or null if starting it threw.
 * Millisecond start and end values become HH:MM:SS strings through convert_HMS_Time, and "-t" gets
 * the length end - start, not the end point. Both trims copy the streams, so nothing is
 * re-encoded. convert_MS_Time is a separate minutes:seconds formatter for display.
 */
package com.yc.av_trimmer.util;

import android.content.Context;

import java.util.Locale;

import nl.bravobit.ffmpeg.ExecuteBinaryResponseHandler;
import nl.bravobit.ffmpeg.FFmpeg;
import nl.bravobit.ffmpeg.FFtask;

public class TrimmerUtil {
    /**
     * 音频裁剪
     *
     * @param start    开始时间毫秒
     * @param end      结束时间毫秒
     * @param inPath   输入文件路径
     * @param outPath  输出文件路径
     * @param callback 回调
     */
    public static FFtask trimAudio(Context context, String inPath, String outPath, long start, long end, ExecuteBinaryResponseHandler callback) {
        // Example: start 5000, end 65000 gives "-ss 00:00:05 -t 00:01:00". Milliseconds below a
        // whole second are dropped by the formatter, and "-y" overwrites an existing output file.
        String cmd[] = {"-i", inPath,
                "-ss", convert_HMS_Time(start),
                "-t", convert_HMS_Time(end - start),
                "-f", "mp3",
                "-acodec", "copy",
                "-y", outPath};
        // Stays null if execute throws, so callers must handle a null task.
        FFtask task = null;
        try {
            task = FFmpeg.getInstance(context).execute(cmd, callback);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return task;
    }

    /**
     * 视频裁剪
     *
     * @param start    开始时间毫秒
     * @param end      结束时间毫秒
     * @param inPath   输入文件路径
     * @param outPath  输出文件路径
     * @param callback 回调
     */
    public static FFtask trimVideo(Context context, String inPath, String outPath, long start, long end, ExecuteBinaryResponseHandler callback) {
        // Same as the audio command, but with an mp4 container and both the audio and video
        // streams copied.
        String cmd[] = {"-i", inPath,
                "-ss", convert_HMS_Time(start),
                "-t", convert_HMS_Time(end - start),
                "-f", "mp4",
                "-acodec", "copy",
                "-vcodec", "copy",
                "-y", outPath};
        FFtask task = null;
        try {
            task = FFmpeg.getInstance(context).execute(cmd, callback);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return task;
    }


    /**
     * 将毫秒转化为分:秒格式的时间
     *
     * @param duration 时间毫秒
     */
    public static String convert_MS_Time(int duration) {
        // Zero and negative durations both format as "00:00".
        if (duration <= 0) {
            return "00:00";
        }
        // Truncates to whole seconds, and minutes are not wrapped into hours: 3725000 ms becomes
        // 3725 s and then "62:05".
        duration = duration / 1000;
        int seconds = duration % 60;
        int minutes = duration / 60;
        return String.format(Locale.getDefault(), "%02d:%02d", minutes, seconds);
    }


    /**
     * 将毫秒转化为时:分:秒格式的时间
     *
     * @param duration 时间毫秒
     */
    public static String convert_HMS_Time(long duration) {
        // Example: 3725000 ms is 3725 s, which is 1 hour, 2 minutes and 5 seconds, so "01:02:05";
        // hours are not capped at 24.
        if (duration <= 0) {
            return "00:00:00";
        }
        duration = duration / 1000;
        int seconds = (int) (duration % 60);
        int minutes = (int) ((duration / 60) % 60);
        int hours = (int) ((duration / 60) / 60);
        return String.format(Locale.getDefault(), "%02d:%02d:%02d", hours, minutes, seconds);
    }
}
