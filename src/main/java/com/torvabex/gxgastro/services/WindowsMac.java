/*
 * Collects address values from the output of a Windows ipconfig /all command. getMac writes the
 * command into a batch file, runs it, waits briefly, then scans the redirected output file for
 * lines containing either of two fixed fragments and joins the text after their colons. On the
 * normal path both temporary files are deleted before returning.
 */
package com.torvabex.gxgastro.services;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;

/**
 *
 * Reads MAC addresses from the ipconfig output on Windows
 */
public class WindowsMac {

    public String COMM_NAME = "mac.bat";
    public String FILE_NAME = "mac.txt";
    public String COMM = "cmd /c ipconfig /all  >  ";
    public String SHELL = "bash";

    public String getMac() {
        boolean test = false;
        try {
            FunctionsGastro fun = new FunctionsGastro();
            BufferedWriter wr;
            wr = fun.createWriter(COMM_NAME);
            wr.write(COMM + FILE_NAME);

            wr.close();
            Runtime r = Runtime.getRuntime();
            if (test) {
                System.out.println(COMM + FILE_NAME);
            }

            r.exec(COMM_NAME);
            // The process is not awaited; the output is read after a fixed 600 ms, so a slower
            // command leaves the file incomplete, or missing, which ends in the IOException path.
            Thread.sleep(600);
            String line = "";

            BufferedReader rd = new BufferedReader(new FileReader(FILE_NAME));
            String ret = null;

            while (rd.ready()) {
                line = rd.readLine();
                if (test) {
                    System.out.println("...." + line + "   " + line.toLowerCase().indexOf("yzi"));
                }

                // indexOf > 0 ignores a fragment found at the very start of a line.
                if (line.toLowerCase().indexOf("yzi") > 0
                        || line.toLowerCase().indexOf("ysic") > 0) {
                    if (test) {
                        System.out.println("Is found ....");
                    }

                    String ss[] = line.split(":");
                    if (test) {
                        System.out.println("Number of parts are..." + ss.length);
                    }

                    // Only the text between the first and second colon is kept; spaces are
                    // removed, dashes become colons, and matches are appended with no separator.
                    if (ss.length > 1) {
                        line = ss[1];
                    }
                    line = line.replaceAll(" ", "");
                    ret = ret + line.replaceAll("-", ":");
                }
            }

            rd.close();
            File f;
            f = new File(COMM_NAME);
            f.delete();
            f = new File(FILE_NAME);
            f.delete();
            // Null when no line matched.
            return ret;

        } catch (IOException e) {
            // On failure null is returned and the temporary files are not deleted.
            e.printStackTrace();
            return null;
        } catch (InterruptedException ex) {
            ex.printStackTrace();
            return null;
        }

    }
}
