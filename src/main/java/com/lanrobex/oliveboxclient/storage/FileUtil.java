package com.lanrobex.oliveboxclient.storage;

import java.io.BufferedReader;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.PrintStream;

public class FileUtil {

	/**
	 * Truncates and rewrites the file with text and a line break; any failure is only printed, so
	 * callers are never told.
	 */
	public static void writeText(String path, String text) {
		try {
			PrintStream out = new PrintStream(new FileOutputStream(path), true);
			out.print(text);
			out.println();
			out.flush();
			out.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	/**
	 * Returns the first line parsed as an int, or -1 when the file is missing, empty or not a
	 * number.
	 */
	public static int readInt(String file){
		int result = -1;
		try {
			BufferedReader br = new BufferedReader(new FileReader(file));//构造一个BufferedReader类来读取文件  
		      try {
				result = Integer.parseInt(br.readLine());//使用readLine方法，一次读一行
			} finally{
				br.close();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		return result ;
		
	}
}
