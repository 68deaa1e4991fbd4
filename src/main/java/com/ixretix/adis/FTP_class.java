/*
 * Wraps an Apache Commons Net FTPClient to log in to one server, ask it for a file's MD5 through
 * the HASH command, and download a file in binary mode while reporting percent progress. connect
 * must succeed before getMD5 or downloadFile is useful, and disconnect ends the session.
 * downloadFile first stores the remote size in fileSize. The copy-stream listener installed by the
 * constructor divides the running byte count by fileSize to compute percentages for the registered
 * FTPEventsListener. Failures are logged and turned into false or empty-string results instead of
 * being thrown.
 */
package com.ixretix.adis;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import org.apache.commons.net.ftp.FTP;
import org.apache.commons.net.ftp.FTPClient;
import org.apache.commons.net.ftp.FTPFile;
import org.apache.commons.net.ftp.FTPReply;
import org.apache.commons.net.io.CopyStreamEvent;
import org.apache.commons.net.io.CopyStreamListener;

public class FTP_class 
{
	
	/**
	 * One client and one control connection serve every method, so calls on one instance are not
	 * meant to overlap.
	 */
	FTPClient ftpClient;
	
	private FTPEventsListener listener;
	
	public String ip;
	public int port;
	public String login;
	public String password;
	/**
	 * Written by downloadFile before each transfer; it stays 0 when the listing does not return
	 * exactly one regular file, and 0 suppresses progress callbacks.
	 */
	public long fileSize = 0;
	
		
	public interface FTPEventsListener
	{
		void onFTPEvents(int code, String message);
		
		/**
		 * Receives the integer percentage computed in streamListener, truncated toward zero.
		 */
		void onDownloadProgress(int procent);
	}
	
	
	public FTP_class (String par_ip, int par_port, String par_login, String par_password)
	{
		this.ip = par_ip;
		this.port = par_port;
		this.login = par_login;
		this.password = par_password;

		this.ftpClient = new FTPClient();
		
		// Installed once here, so each retrieveFile on this client reports its progress through
		// streamListener.
		ftpClient.setCopyStreamListener(streamListener);
	}
	
	
	public void setFTPEventsListener(FTPEventsListener listener) 
			{
    				this.listener = listener;
    		}
	
	
	public boolean connect ()
	{
		
		boolean _result = false;
		try
		{
			ftpClient.connect (ip, port);
			ftpClient.login(login, password);
			
				// After login the last reply is the answer to the login, so rejected credentials
				// lead to disconnect and a false result. Passive mode only affects later data
				// connections.
				int reply = ftpClient.getReplyCode();
				ftpClient.enterLocalPassiveMode();
				if (!FTPReply.isPositiveCompletion(reply))
				{
					ftpClient.disconnect();
					LogClass.LogToView(new Object() {}, "FTP сервер сбросил соединение");
					
				}
				else _result = true;
		}
		catch (IOException e)
		{
			// Unknown host, refused connection or I/O errors during login land here, leaving the
			// result false.
			LogClass.LogToView(new Object() {}, "Ошибка при загрузке файла 2  "+e);		
		}
		
		return _result;
	}
	
	public void disconnect()
	{
		
		if (ftpClient.isConnected())
		{
    		try 
    		{
        
    			// The inner finally closes the socket even when logout throws; the outer catch
    			// then only logs.
    			try
    			{
    				ftpClient.logout();
    			}
    			finally
    			{
    				ftpClient.disconnect();
    			}

    		} 
    		catch (Exception ex) 
    		{
    			LogClass.LogToView(new Object() {}, "Ошибка при отключении от сервера "+ex);
    			
    		} 
		}
	}
	
	
	/**
	 * Sends OPTS HASH MD5 and then HASH for the file, but checks only the second reply. Returns
	 * the third space-separated token of that reply when it contains "MD5", otherwise an empty
	 * string.
	 */
	public String getMD5 (String par_file_name)
	{
		String str = "";
		String cmd = "HASH "+par_file_name;
		
		
		try 
		{
			LogClass.LogToView(new Object() {}, "Меняем тип контрольной суммы на MD5");
		    ftpClient.sendCommand("OPTS HASH MD5"   );
		    LogClass.LogToView(new Object() {}, "Запрос контрольной суммы");
		    ftpClient.sendCommand( cmd );
		    String[] words ;
		    String reply = ftpClient.getReplyString();
		    LogClass.LogToView(new Object() {}, "ответ сервера: "+reply);
		    if (reply.contains("MD5"))
		    {
		    	words = reply.split(" ");
		    	// If the reply has fewer than three tokens, this index throws, the catch logs it,
		    	// and the method returns the empty string.
		    	str = words[2];	    	  
		    }
		    	
		}
		catch (Exception e)
		{
			LogClass.LogToView(new Object() {}, " При запросе контрольной суммы возникла ошибка "+e);	
		}
		
		LogClass.LogToView(new Object() {}, "Контрольная сумма результат: "+str);	
		
		return str;
	}



 public boolean isconnect ()
 {
	 return ftpClient.isConnected(); 
 }
	

 

 public boolean downloadFile(String par_file_name,String par_out_file_name) 
    { 
		 BufferedOutputStream buffOut = null; 

	        try 
	        {
	        	
	        	// Plain string concatenation, so the folder must end with a separator, e.g.
	        	// "/sdcard/out/" + "a.zip".
	        	File file = new File (par_out_file_name+par_file_name); // открываем файл назначения
	        	File Flder = new File(par_out_file_name);                // открываем директорию файла назначения 
	        	if (!Flder.exists())
        		{
        			LogClass.LogToView(new Object() {}, "здесь создаем директорию");
        			// mkdir creates only the last missing level, and its result is not checked, so
        			// a missing parent makes the FileOutputStream below fail into the outer catch.
        			Flder.mkdir(); // если нет такой директории создаем ее
        		
        		}
    		         
	    		if (file.exists()) // если такой файл существует 
	    		{
	    			// удаляем файл и проверяем на удаление
	    			LogClass.LogToView(new Object() {}, "удаляем файл - "+file.toString());
	    			boolean b = file.delete();
	    			LogClass.LogToView(new Object() {}, "результат удаления - "+b);
	    		}
	        	
	            
	             // Read before the transfer starts, so the listener already has its denominator.
	             fileSize = getFileSize(par_file_name);
	            
	            buffOut = new BufferedOutputStream(new FileOutputStream(file));
	            
	            LogClass.LogToView(new Object() {}, "размер загружаемого файла - "+fileSize);
	            
	            try
	            {
	            	ftpClient.setFileType(FTP.BINARY_FILE_TYPE);
	            	// Binary type keeps the bytes unchanged with no line-ending conversion. The
	            	// finally below closes the stream before the retrieveFile result reaches the
	            	// caller.
	            	return ftpClient.retrieveFile(par_file_name, buffOut);
	            }
	            catch (Exception e)
	            {
	            	LogClass.LogToView(new Object() {}, "Ошибка при загрузке файла1: "+e);	
	            	return false;
	            }
	            finally
	            {
	            	buffOut.close();
	            }
	        	
			} 
	        catch (Exception e) 
	        {
	        	LogClass.LogToView(new Object() {}, "Ошибка при загрузке файла2: "+e);
	            return false;
	        } 
            
	        
	        
	    }
	 
	 
	    /**
	     * Lists the remote path and returns the size only for a single regular-file entry. Missing
	     * files, directories or wildcard matches give 0.
	     */
	    private long getFileSize (String fileName) throws Exception
	    {
	        FTPFile[] files = ftpClient.listFiles (fileName);
	        long res = 0;
	        if (files.length == 1 && files[0].isFile())
	        {
	            res =  files[0].getSize ();
	        }
	        return res;
	    }
	 
	 
	 CopyStreamListener streamListener = new CopyStreamListener() 
	 {
	        
	        public void bytesTransferred(CopyStreamEvent event) 
	        {
	        }

	        public void bytesTransferred(long totalBytesTransferred, int bytesTransferred, long streamSize) 
	        {
	            
	            // передаём слушателю процент загрузки
	        	if (fileSize > 0 && listener != null)
	        	{
	        		// The multiplication happens in long before dividing. Example: 500000 of
	        		// 2000000 bytes gives 50000000 / 2000000 = 25.
	        		int prosent = (int) (totalBytesTransferred*100/fileSize);
	        		listener.onDownloadProgress (prosent);
	        	}
	        	
	        	               
	        }
	    };
	    
	    
	   
}
