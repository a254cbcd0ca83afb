/*
 * Copies an input stream into a single file inside a directory on external storage, after clearing
 * any existing directory of that name. writeToSDFromInput first calls deleteSDCardFolder on the
 * target directory, then recreates it and streams the input into the new file in 4096-byte chunks.
 * deleteSDCardFolder recurses into subdirectories before removing the emptied parent.
 */
package com.elbelix.xiaowan.tools;

import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class WriteShareImage {
	
	public void writeToSDFromInput(String sdcard, String dirName,String fileName,InputStream input){
		 
		File dir = new File(sdcard+"/"+dirName);
        OutputStream output = null;
        // Runs before mkdir so that the directory created below starts empty.
        deleteSDCardFolder(dir);
        try {
            File file = new File(sdcard+"/"+dirName);
            file.mkdir();
            
            File file2 = new File(sdcard+"/"+dirName +"/"+fileName);
            file2.createNewFile();
            output = new FileOutputStream(file2);
            byte[] buffer = new byte[4096];
            int temp;
            // read returns -1 at end of stream, so any non-positive count ends the loop.
            while ((temp = input.read(buffer)) > 0) {
                output.write(buffer, 0, temp);
            }
            output.flush();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                output.close();
            } catch (Exception e) {
                e.printStackTrace();
           }
        }
	}
   public void deleteSDCardFolder(File dir){
		if (dir.exists()) {
			// 先改名再删除，避免与随后新建的同名目录冲突
			String deleteName = dir.getAbsolutePath()+System.currentTimeMillis();
			File tofile = new File(deleteName);
			dir.renameTo(tofile);
			if (tofile.isDirectory()) {
				 String[] children = tofile.list();
				 for (int i=0; i<children.length; i++) {
				     File tempFile = new File(tofile,children[i]);
				     if (tempFile.isDirectory()){
				    	 deleteSDCardFolder(tempFile);
				     }else{
							boolean result = tempFile.delete();

							if (!result) {
								Log.d("deleteSDCardFolder", "DELETE FAIL");
							}
						 }
				     
				  }
				 // File.delete only removes an empty directory, so the children must be deleted
				 // first.
				 tofile.delete();
			}
		}
	}
}
