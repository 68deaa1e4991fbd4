/*
 * Android service that keeps a locked in-memory list of file names being downloaded, which clients
 * edit through the AIDL binder. Every two minutes a timer task scans the temp folder for .vtf
 * files and subfolders. For each scanned name missing from the list, it sends the server an XML
 * file request whose offset is the local file's current length. onStartCommand sets the folder and
 * schedules the scan, so the scan needs a start before it can list anything.
 */
package com.ixretix.adis;

import android.app.Service;
import android.content.Intent;
import android.os.Environment;
import android.os.IBinder;
import android.os.RemoteException;

import java.io.File;
import java.io.FilenameFilter;
import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

import org.apache.commons.io.FileUtils;
import org.apache.commons.lang3.StringUtils;

public class FileCheckService extends Service
{
	/**
	 * Holds bare file names without paths. Binder threads and the timer thread both touch it, so
	 * every access synchronizes on the list itself.
	 */
	ArrayList<String> tempFiles = new ArrayList<String>();
	
	Timer tf_checker = new Timer(); // таймер проверки списка временных файлов (левые файлы)
	
	CheckTmpFilesTask tf_task;
	
	long timer_interval = 120*1000; // 2 минуты
	
	public static String FOLDER = "";
	public static File directory;
	File[] files;
	
	/**
	 * Accepts names ending in ".vtf" or ".VTF" (not mixed case such as ".Vtf") and every
	 * subdirectory. A directory then fails when read in the scan and is logged there.
	 */
	public static FilenameFilter filter = new FilenameFilter()
	{
	    public boolean accept(File dir, String name)
	    {
	    	 File f;
	    	if (name.endsWith(".vtf")||name.endsWith(".VTF"))
	    	{
	    		return true;
	    	}
	    	else
	    	{
	    		f = new File (dir.getAbsolutePath()+"/"+name);
	    		return f.isDirectory();	  	    		
	    	}
	        
	    } 
	};

	 private final FileCheckServiceInterface.Stub mBinder = new FileCheckServiceInterface.Stub()
	{
		 
		// если файла в списке ещё нет, то добавляем его и возвращаем true. Если файл уже существует в списке, то возвращаем фолс
		@Override
		public boolean addFileToList(String full_name) throws RemoteException 
		{
			LogClass.LogToView(new Object() {}, "Удаленный метод добавления файла в список закачек. На входе: "+full_name);
			// Only the last path component is compared and stored, so the same name in two folders
			// counts once.
			File file = new File (full_name);
			String path = file.getAbsolutePath();
			String name = file.getName();
			boolean tr = false; // да/нет
			boolean tr_1 = false; // есть в списке/нет в списке
			
			synchronized (tempFiles) {
			for (String rec : tempFiles)
			{
				if (rec.equals(name))
				{
					LogClass.LogToView(new Object() {}, "Такой файл уже существует ");
					tr_1 = true;
				}
			}
			
			if (!tr_1)
			{
				tempFiles.add(name); // добавим в список
				LogClass.LogToView(new Object() {}, "ДОБАВИЛИ ФАЙЛ В СПИСОК ЗАКАЧЕК: "+name);
				tr = true;
			}
			else LogClass.LogToView(new Object() {}, "ФАЙЛ В СПИСКЕ ЗАКАЧЕК уже есть");
			}
			return tr;
		}

		@Override
		public void compliteFile(String par_name) throws RemoteException 
		{
			File file = new File (par_name);
			String str;
			// The check ignores case but the comparison below does not. "/x/map.zip" becomes
			// "map.zip.vtf", while "/x/MAP.VTF" stays "MAP.VTF" and matches only that exact entry.
			if (par_name.toLowerCase().indexOf(".vtf")<0) str = file.getName()+".vtf";
			else str = file.getName();
			synchronized (tempFiles) {
			LogClass.LogToView(new Object() {}, "удаляем файл "+str+" из списка загрузок. размер списка: "+tempFiles.size());
			for (String rec : tempFiles)
			{
				if (rec.equals(str))
				{
					// The break right after the removal stops the loop before the for-each
					// iterator advances again. Only the first equal entry is removed.
					tempFiles.remove(rec);
					LogClass.LogToView(new Object() {}, "удалили файл "+tempFiles.size());
					break;
				}
			}
			}
			
		}
	 	 
		@Override
		public boolean downloadsMapdata() 
		{
			boolean r = false;
			
			synchronized (tempFiles) {
			LogClass.LogToView(new Object() {}, "сработал метод downloadsMapdata: "+tempFiles.size());
			for (String rec : tempFiles)
			{
				// True if any entry equals this name ignoring case.
				if (rec.toLowerCase().equals("mapdata.zip.vpf"))
				{
					LogClass.LogToView(new Object() {}, "файл mapdata.zip качается");	
					r = true;
				}
			}
			}
			return r;
		}
	 
	 
	};

	
	
	
	 
	
	class CheckTmpFilesTask extends TimerTask
	{

		@Override
		public void run() 
		{ 
			// проверяем временные файлы в папке загрузок
			LogClass.LogToView(new Object() {}, " Сработал таймер проверки файлов ");
			updateTmpFilesList();
		}
		
	}
	
	
	public void updateTmpFilesList ()
	{
		try
		{
			// listFiles returns null when the folder is missing. That null, or a directory not yet
			// set by onStartCommand, throws into the outer catch and ends the scan.
			files = directory.listFiles(filter);
			LogClass.LogToView(new Object() {}, "ВСЕГО ВРЕМЕННЫХ ФАЙЛОВ: "+files.length);
			
			// проверяем все временные файлы на присутствие в списке закачки
			if (files.length>0)
			{      
				
			  for (File a_tmp : files)
			  {
				  try
					{
					  String full_name = a_tmp.getAbsolutePath();
					  String name = a_tmp.getName();
					  
					  boolean listed;
					  // The lock is held only for the lookup, so file reading and the request run
					  // without blocking binder calls.
					  synchronized (tempFiles) { listed = tempFiles.contains(name); }
					  if (!listed)
					  {
						  // removeEnd is case-sensitive, so "a.VTF" keeps its suffix in the
						  // request.
						  String pre_name = StringUtils.removeEnd(name, ".vtf");
						  
						  try
						  {
							  // The whole file is read only to get its length, which becomes the
							  // resume offset; a 3145728-byte partial file sends OFFSET 3145728.
							  long a_tmp_len = FileUtils.readFileToByteArray(a_tmp).length;
							  String xml = getXMLDownloadsFile(pre_name, a_tmp_len);
							  LogClass.LogToView(new Object() {}, "ФАЙЛ "+name+" НЕ В СПИСКЕ ЗАКАЧЕК. ОТПРАВЛЯЕМ ЗАПРОС НА ЗАГРУЗКУ");
							  
							  requestFile (xml);
						  }
						  catch (Exception e)
						  {
							  LogClass.LogToView(new Object() {}, "Ошибка при попытке добавить файл загрузки: "+e);
						  }
						
					  } else LogClass.LogToView(new Object() {}, "ФАЙЛ "+name+" УЖЕ КАЧАеТСЯ");
				  }
					catch (Exception e)
					{
						LogClass.LogToView(new Object() {}, "Ошибка при переборе файлов в цикле for: "+e);
						LogClass.LogToDB("0", "99999", "", "ЁБАНАЯ ОШИБКА2: "+e, "0");
					
					}
			  }
			 }
	  }
	  catch (Exception e)
	  {
		  LogClass.LogToDB("0", "99999", "", "ЁБАНАЯ ОШИБКА1: "+e, "0");
		  LogClass.LogToView(new Object() {}, "Ошибка при переборе файлов в таймере: "+e);
	  }    
	}
	
	@Override
	public IBinder onBind(Intent intent) 
	{
		return mBinder;
		
	}
	
	
	@Override
	public void onCreate() 
	{
		super.onCreate();
		LogClass.LogToView(new Object() {}, "Служба создана");
	}
	
	
	@Override
	public int onStartCommand(Intent intent, int flags, int startId)
	{
			// Recomputed on every start command from external storage.
			FOLDER = Environment.getExternalStorageDirectory() + "/ADISDATA/TMP/";
			directory = new File (FOLDER); // пути закачек

			LogClass.LogToView(new Object() {}, "Служба запущена");
			
			// The first check runs two minutes after start, then every two minutes. Only the
			// first onStartCommand call schedules the task.
			if (tf_task == null)
			{
				tf_task = new CheckTmpFilesTask();
				// Only the first onStartCommand call schedules the task.
				tf_checker.schedule(tf_task, timer_interval, timer_interval);
			}
			return super.onStartCommand(intent, flags, startId);
	}
	
	
	@Override
	public void onDestroy() 
	{
		super.onDestroy();
		LogClass.LogToView(new Object() {}, "Служба остановлена");
		
		try
		{
			// Cancelling stops all future scans.
			tf_checker.cancel();
		 	tf_checker = null;
		}
		catch (Exception e)
		{
			LogClass.LogToView(new Object() {}, "Ошибка при остановке таймера проверки файлов: "+e);
		}
		
	}
	
	/**
	 * If compression throws, bytes stays null and the sender is still started with it. The send
	 * runs on its own thread, off the timer thread.
	 */
	void requestFile (String xml)
	{
		License license = new License(getApplicationContext());
		byte[] bytes = null;
		try 
		{
			bytes = license.compress(xml);
		} 
		catch (Exception e) 
		{
	
		}
	
		IxretixServerSender sender = new IxretixServerSender(this, license, false, bytes);
		new Thread(sender).start();
	}
	
	class TempFile
	{
		String path;
		String name;
		
		TempFile (String par_path, String par_name)
		{
			this.path = par_path;
			this.name = par_name;
		}
	
	}
	
	/**
	 * Builds a REQUEST with message code 20000, the license's region and SSMP ids, the file name
	 * passed in and the offset as decimal text, and returns the text from setEnd.
	 */
	public String getXMLDownloadsFile(String par_filename, long par_offset) 
	{
		
		String result = null;
		License license = new License(FileCheckService.this);
		
		XMLMaker xml = new XMLMaker("REQUEST");
		xml.setTag("MSGC", "20000");
		xml.setTag("MSGS", "Запрос файла");
		xml.setTag("COUNTRY_ID", "RU");
		xml.setTag("REGION_ID", license.REGION_ID);
		xml.setTag("SSMP_ID", license.SSMP_ID);
		xml.setTag("FILENAME", par_filename);
		xml.setTag("OFFSET", String.valueOf(par_offset));
		
		result = xml.setEnd();
		
		LogClass.LogToView(new Object() {}, " Тестовый XML: "+result);
		
		return result;
	}

}
