/*
 * Loads the images stored in a zip archive into memory and finds them by name. fillVec must run
 * before getIconByUrl, because the lookup reads v. Each row of v is a two-element Vector holding
 * the decoded Image and the zip entry name, sorted by name. A lookup tries an exact trimmed match
 * first, then a case-insensitive substring match on the last path segment, then falls back to the
 * first image.
 */
package com.torvabex.gxgastro.dao;

import com.torvabex.gxgastro.services.SqlService;

import java.awt.Image;
import java.awt.image.BufferedImage;
import java.io.BufferedInputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.Collections;
import java.util.Comparator;
import java.util.Vector;
import java.util.zip.Adler32;
import java.util.zip.CheckedInputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import javax.imageio.ImageIO;
import javax.swing.ImageIcon;

public class ImagesVec {

	/**
	 * Null until fillVec has run.
	 */
	public Vector v;
	public SqlService sql;
	/**
	 * Relative to the working directory.
	 */
	public String ZIP_FILE  = "../../menu.zip" ;
	
	
	public ImagesVec(SqlService sql) {
		this.sql = sql;
	}
	
	public void fillVec(){
		boolean test = false;
		Vector imagesVec = new Vector();
		ZipInputStream zipIn = null;
		try {
			BufferedInputStream fileIn        =   new BufferedInputStream(new FileInputStream(ZIP_FILE));
			CheckedInputStream checksumIn     =   new CheckedInputStream(fileIn, new Adler32());
	 		zipIn          =   new ZipInputStream(checksumIn);
	 		
	 		ZipEntry           entry =   zipIn.getNextEntry();
	 		while(entry != null) {
	 			long size = entry.getSize ();
	 			// entries of unknown size are skipped
	 			if (size!=-1) {
	 			               if(test)System.out.println("Zip entry is .."+entry.getName()+" / "+entry.getSize());
		 			              // Reads from the current entry; entries that are not decodable
		 			              // images, such as directories or text, give null and are
		 			              // reported and left out.
		 			              BufferedImage bufferedImage = ImageIO.read(zipIn);
		 			             if (bufferedImage == null){
		 			            	 System.out.println("Image is null ==== error");
		 			            	
		 			             }else{
	 			               // Scaling to the image's own width and height with hint 0 keeps its
	 			               // size.
	 			               Image scaled = bufferedImage.getScaledInstance(bufferedImage.getWidth(),bufferedImage.getHeight(),0);
	 			               Vector row = new Vector();
	 			               row.add(scaled);
	 			               row.add(entry.getName());
	 			               imagesVec.add(row);
		 			             }
	 			           }
	 			       // closeEntry followed by getNextEntry advances to the next entry and ends
	 			       // the loop at null.
	 			       zipIn.closeEntry();
	 			       entry = zipIn.getNextEntry();
	 			           }
				zipIn.close();
			
		} catch (IOException ex){ex.printStackTrace();}
		finally {
			if (zipIn != null) try { zipIn.close(); } catch (IOException e) {}
		}
		// Sorting and assignment also run after an I/O error, so v then holds the images read
		// before the failure.
		sort2(imagesVec);
		v = imagesVec;
	}
	
	/**
	 * Orders rows by entry name with String.compareTo, which is case-sensitive, so "B.png" sorts
	 * before "a.png".
	 */
	public void sort2(Vector v){
		
		Collections.sort(v,  new Comparator(){ 
			public int compare(Object o1, Object o2){
					Vector v1 =  (Vector)o1;
					Vector v2 =  (Vector)o2;
					String s1 = v1.get(1)+"";
					String s2 = v2.get(1)+"";
					int c = s1.compareTo(s2);
				return c;
			}
		});
	}
	
	/**
	 * Example: "img\\menu\\Beer.PNG" has no exact match. The split takes "Beer.PNG", which matches
	 * the entry "drinks/beer.png" ignoring case.
	 */
	public ImageIcon getIconByUrl(String url){
		boolean test = false;
		
		for (int i=0;i<v.size();i++){
			Vector row = (Vector)v.get(i);
			String name = row.get(1)+"";
			if (name.trim().compareTo(url.trim())==0){
				if (test)System.out.println("Image is found ....");
				Image image = (Image)row.get(0);
				return new ImageIcon(image);
			}
		}
		if (test)System.out.println("Image not found .. "+url);
		// The regex splits on either forward or backward slashes.
		String[] urls = url.split("[/\\\\]");
		if (urls.length<=0)urls = url.split("\\\\");
		
		if (urls.length>0){// take the last part, it is the file name of the image
			url = urls[urls.length-1];
			for (int i=0;i<v.size();i++){
				Vector row = (Vector)v.get(i);
				String name = row.get(1)+"";
				// Substring matching means "beer.png" also matches "rootbeer.png"; the first hit
				// in name order wins.
				if (name.trim().toUpperCase().indexOf(url.trim().toUpperCase())>=0){
					if (test)System.out.println("Image is found .... second attempt");
					Image image = (Image)row.get(0);
					return new ImageIcon(image);
				}
			}
		}
		if (test)System.out.println("Second attemt not found .. "+url);
		
		// When nothing matches, the first image in name order is returned, or an empty icon if there are no images.
		if (v.isEmpty()) return new ImageIcon();
		Vector row = (Vector)v.get(0);// return the first not the best way but there must be sth...
		Image image = (Image)row.get(0);
		return new ImageIcon(image);

	}
}
