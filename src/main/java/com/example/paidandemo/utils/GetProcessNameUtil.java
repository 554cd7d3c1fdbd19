/*
 * Looks up a process name by its id from the kernel's per-process command line.
 */
package com.example.paidandemo.utils;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;

public class GetProcessNameUtil {

    /**
     * The name of the process with this id, read from /proc/<pid>/cmdline; null if it cannot be
     * read.
     */
    public static String getProcessName(int pid) {
        BufferedReader reader = null;
        try {
            reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
            String line = reader.readLine();
            if (line == null) {
                return null;
            }
            // cmdline separates its arguments with NUL characters, so the name is the text before
            // the first NUL. For example, "com.example.paidandemo:push\0" gives
            // "com.example.paidandemo:push".
            int end = line.indexOf('\0');
            return (end >= 0 ? line.substring(0, end) : line).trim();
        } catch (IOException e) {
            return null;
        } finally {
            // The finally block closes the reader on every path, including the early null return
            // and the IOException.
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException ignored) {
                }
            }
        }
    }
}
