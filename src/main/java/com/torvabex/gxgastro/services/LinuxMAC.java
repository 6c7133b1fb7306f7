/*
 * Reads a network hardware address by running a shell command through a temporary script file and
 * reading its output file. getMac writes the command text into the COMM_NAME file and runs it with
 * bash. It then reads the first line of FILE_NAME and deletes both files.
 */
package com.torvabex.gxgastro.services;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;

public class LinuxMAC {
	public String COMM_NAME = "mac";
	public String FILE_NAME = "mac.txt";
	public String[] faces = { "eth1", "ppp0", "ppp1" };
	public String COMM = "ifconfig eth0| grep HW| tail -c 20 >  ";
	public String SHELL = "bash";

	
	public String getMac() {
		String result=null;
		boolean test = false;
		
		BufferedWriter bw = null;
		try {
			bw = new FunctionsGastro().createWriter(COMM_NAME);
			// The command ends with a redirect, so appending FILE_NAME sends the pipeline's output
			// into that file.
			bw.write(COMM + FILE_NAME);
			bw.close();
			Runtime rt = Runtime.getRuntime();
			if (test)
				System.out.println(COMM + FILE_NAME);
			rt.exec(SHELL + " " + COMM_NAME);
			// exec does not wait for the script to finish, so the 600 ms sleep gives it time to
			// write FILE_NAME before the read.
			Thread.currentThread().sleep(600);
			BufferedReader br = new BufferedReader(new FileReader(FILE_NAME));
			// If the output file is empty at this point, result stays null.
			if (br.ready()) {
				result = br.readLine();
			}
			br.close();
			File f = new File(COMM_NAME);
			f.delete();
			f = new File(FILE_NAME);
			f.delete();
		} catch (IOException e) {
			e.printStackTrace();
			return null;
		}catch (InterruptedException e) {
			e.printStackTrace();
			return null;
		}
		return result;		
	}
}
