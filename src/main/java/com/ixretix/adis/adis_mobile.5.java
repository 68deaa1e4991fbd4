package com.ixretix.adis;
import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import com.ixretix.adis.Call.CallInfo;
import com.ixretix.adis.Tools.RabbitServerManager;
import com.ixretix.adis.util.Utils;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Timer;
import org.apache.commons.lang3.ArrayUtils;

public class adis_mobile extends Service
{
	Intent team_form_intent,user_set_form_intent;

	String name_spr;
	public static boolean state_team_form=false;

    public static boolean line_open=true;
    public static boolean line_open2=true;

	Timer echo,ReconnectTimer;
	public static long last_connection,last_connection_for_echo;
	public static boolean registration_state=false; //состояние- произошла ли авторизация на сервере и зарегистрировались ли мы
	public static boolean server_state=false;//состояние -подключён ли клиент к серверу
	public static boolean re_registr_state=false; //состояние -нужно ли перерегистрироваться

    static TeamInfo about_me;
    Long date_last_input_message,date_last_message_for_echo;
    CallInfo call_info;
    RabbitServerManager rabbitServerManager,rabbitRgnServerManager,rabbitInfServerManager;
    Thread thread1,t;
    int[] ack_typed;
    public boolean parsing;

    public void un_block_interface()
    {
        LogClass.LogToView2(new Object() {}, "------------un_block_interface----------");
        team_form_intent.putExtra("interface", 1);
        sendBroadcast(team_form_intent);
    }
    public void block_interface()
    {
        team_form_intent.putExtra("interface", 0);
        sendBroadcast(team_form_intent);
    }

	/**
	 * Expects at least six bytes. Bytes 0 and 1 must both be 0xFF; any other header is ignored and
	 * leaves every timestamp unchanged. The type and the body length are each stored low byte
	 * first.
	 */
	public void parsHeader(byte[] h_query) 
	{
		byte[] header={0,0,0,0,0,0};
		
		header[0]=h_query[0]; 
		header[1]=h_query[1]; 
		header[2]=h_query[2]; 
		header[3]=h_query[3];
		header[4]=h_query[4]; 
		header[5]=h_query[5];
		
		if((header[0]==-1)&&(header[1]==-1))
		{
			byte[] byte_type_mes=new byte[4];
			int type_message=0,body_mess_length;
			byte_type_mes[0]=0; 
			byte_type_mes[1]=0; 
			// The bytes are swapped because byteArrayToInt reads high byte first. For example,
			// header[2]=0x9C and header[3]=0x01 give 0x019C = 412.
			byte_type_mes[2]=header[3]; 
			byte_type_mes[3]=header[2];
			type_message=byteArrayToInt(byte_type_mes);
			
			byte[] body_length=new byte[4];
			body_length[0]=0; 
			body_length[1]=0; 
			body_length[2]=header[5]; 
			body_length[3]=header[4];
			body_mess_length=byteArrayToInt(body_length);// длина тела сообщения

			// The type bytes FB FF decode to 65531. Both lines are closed and the interface is
			// blocked until a 10500 arrives. The reply's type bytes 04 29 read back as 0x2904 =
			// 10500.
			if((header[2]==-5)&&(header[3]==-1))
			{
				line_open2=false;
				block_interface();	
				SendDataToServer("10500",new byte[]{(byte)255, (byte)255, (byte)4, (byte)41, (byte)0, (byte)0});
			}
			last_connection=System.currentTimeMillis();
			date_last_input_message=System.currentTimeMillis();
			// An ACK (65530) does not restart the echo countdown, but it reopens line_open so
			// EchoSener may send the next echo.
			if(type_message!=65530)
			{
				last_connection_for_echo=System.currentTimeMillis();
				date_last_message_for_echo=System.currentTimeMillis();
			}
			else
			{
				line_open=true;
			}
			if(type_message==412)
			{
				user_set_form_intent.putExtra("ok_spr", 100);
				user_set_form_intent.putExtra("end_hosp_read", 0);
				sendBroadcast(user_set_form_intent);
			}
				if(type_message==10519)//Конец работы
				{
					LogClass.LogToView(new Object() {}, "Пришел конец работы");
					server_state=false;
			        LogClass.LogToView(new Object() {}, "Разрываем соединение и пробуем переподключиться с теми же данными");

				}
			if(type_message==10500)//разблокировка канала с сервером
			{
				line_open2=true;
				un_block_interface();
			}
            // Every type listed in ack_typed is answered with an ACK whose type bytes FA FF give
            // 65530, and the channel is reopened.
            if(Utils.arrayContainsInt(ack_typed, type_message))
            {
                LogClass.LogToView(new Object() {},"INP: - ТРАНЗАКЦИЯ № "+type_message);
                byte[] ack={(byte)255, (byte)255, (byte)-6, (byte)-1, (byte)0, (byte)0};
                SendDataToServer("65530", ack);
                LogClass.LogToView(new Object() {}, "*********** send ACK: " + ToHEX(ack));
                line_open2=true;
                un_block_interface();
            }
		
		}
	}
	/**
	 * body_length is parsed as the message type. Text that is not numeric throws
	 * NumberFormatException.
	 */
	public void parsData(byte[] mess_body, String body_length) throws UnsupportedEncodingException
	{
			byte[] header={0,0,0,0,0,0};	
			header[0]=mess_body[0]; 
			header[1]=mess_body[1]; 
			header[2]=mess_body[2]; 
			header[3]=mess_body[3];
			header[4]=mess_body[4]; 
			header[5]=mess_body[5];

			LogClass.LogToView(new Object() {}, "parsing2... "+ToHEX(header)+"...");
		
			String name="";
			int type_message=0;
			type_message=Integer.parseInt(body_length);
		
		
		// A 412 reaching this method falls into the else branch and does nothing here; its
		// broadcast is sent from parsHeader.
		if((type_message!=410)&&(type_message!=411)&&(type_message!=412))
			{
                name = new String(mess_body, 0, mess_body.length, "windows-1251");
				LogClass.LogToView(new Object() {}, "INP: " + name);
				Xparser(name);
			}
			else
			{
				//добавляем справочник к списку и запускаем его разбор
				if(type_message==410)
				{
                    name_spr = new String(mess_body, 0, mess_body.length, "windows-1251");
                    LogClass.LogToView(new Object() {}, "INPUT 410/411/412: " + ToHEX(mess_body)+" сейчас будет передаваться справочник "+name_spr);
				}
				if(type_message==411)
				{
					String name_now="";
					// A 411 reuses name_spr from the preceding 410, so it must follow one. Its
					// body is decoded as code page 866, not windows-1251.
					String Tst = new String(mess_body, 0, mess_body.length, "866");
					if(this.name_spr.contains("diagn")) name_now="diagn";
					if(this.name_spr.contains("reslt")) name_now="reslt";
					if(this.name_spr.contains("cmpsstan")) name_now="sstan";
					if(this.name_spr.contains("staff")) name_now="staff";
					if(this.name_spr.contains("cmpmedsr")) name_now="medsr";
					if(this.name_spr.contains("socst")) name_now="socst";
					if(this.name_spr.contains("travm")) name_now="travm";
					if(this.name_spr.contains("rajon")) name_now="rajon";
					if(this.name_spr.contains("kod2")) name_now="kod2";
					if(this.name_spr.contains("smo")) name_now="smo";
					if(this.name_spr.contains("typed")) name_now="typed";
					if(this.name_spr.contains("stret")) name_now="stret";
					if(this.name_spr.contains("cmpprzad")) name_now="przad";
					// Order matters: later matches overwrite earlier ones. "medsr.jspr" also
					// contains "medsr", so this line must stay after the cmpmedsr check.
					if(this.name_spr.contains("medsr.jspr")) name_now="medsr.jspr";
					if(this.name_spr.contains("cmpspr.spr")) name_now="cmpspr.spr";
					if(this.name_spr.contains("info3")) name_now="info3";
					if(this.name_spr.contains("vidzb")) name_now="vidzb";
					if(this.name_spr.contains("izvsn")) name_now="izvsn";
					if(this.name_spr.contains("mrab")) name_now="mrab";
					if(this.name_spr.contains("cmpreasn")) name_now="cmpreasn";
					
						if(Sprs==null)
						{
							Sprs=new ArrayList<SprForPars>();
						}
						// name_spr must contain "//". The text after it, minus its last character,
						// becomes the entry's value.
						String nezn_nazva_sprav=this.name_spr.split("//")[1];
						String nezn_nazva_sprav2=nezn_nazva_sprav.substring(0, nezn_nazva_sprav.length()-1);
						Sprs.add(new SprForPars(name_now,Tst,nezn_nazva_sprav2));
						LogClass.LogToView(new Object() {}, " :: Значение Name_spr = "+name_now+" :: Добавляем справочник "+nezn_nazva_sprav2);
				   //запускаем разбор справочников, если он ещё не идёт
					if (!parsing)
					{
						final String Name_spr=name_now;
						//запускаем парсинг справочника
						 Thread first_thread = new Thread(new Runnable()  {
					        	
					            public void run()
					            {
                                    try {
                                        ParsSpr();
                                    } catch (Exception e) {

                                        LogClass.LogToView(new Object() {},
                                                "Ошибка при распарсивании справочника " + Name_spr + " : " + e);
                                    }

                                }
					        	});
					         first_thread.start();	
					}
					user_set_form_intent.putExtra("ok_spr", 100);
					user_set_form_intent.putExtra("end_hosp_read", 0);
					sendBroadcast(user_set_form_intent);
				}
			}
	}

    // эта переменная в которую падают сообщения для отправки на сервер
    List<QueueItem> messageQueue=null;
    /**
     * messageQueue must be non-null. If the queue is empty or ends with an input item, the new
     * item is appended; otherwise it goes before the last item. For example, [out,in,out] gets it
     * at index 2, while [out,in] gets it at the end.
     */
    public void addInputMessToList(QueueItem queueItem)
    {
        int position_for_add=-1;
        if(messageQueue.size()>0)
        {
            try{for(int in=0; in<messageQueue.size(); in++)
                {
                    if(messageQueue.get(in).isInput())
                    {
                        if(in+1==messageQueue.size())
                        {
                            position_for_add=-1;
                        }
                    }
                    else
                    {
                        position_for_add=in;
                    }
                }
            }
            catch (Exception e)
            {
                 LogClass.LogToView(new Object() {}, "Ошибка при поиске входящих: " + e);
                 position_for_add=-1;
            }
        }
            addMesToList(position_for_add, queueItem);
    }
    public void addMesToList(int index,QueueItem msg)
    {
        // The timestamp is set before insertion, so retries keep the first time.
        msg.dtInit=new Date().getTime();

        try{
            if(index==-1)
            {
                messageQueue.add(msg);
            }
            else
            {
                messageQueue.add(index,msg);
            }
        }
        catch (Exception e)
        {
            LogClass.LogToView(new Object() {}, "ошибка при добавлении элемента в очередь: " + e);
            // If an insert fails, it retries one position earlier, down to index 1. A failure at
            // index 1 or lower appends instead.
            if(index-1>0)
            {
                addMesToList(index-1,msg);
            }
            else
            {
                messageQueue.add(msg);
            }
        }

    }
	
	public static String ToHEX(byte[] bytes)
    {
        StringBuilder buffer = new StringBuilder();
        for (byte b : bytes)
        	buffer.append(String.format("%02X ", b));
        return buffer.toString();
    }
    
    /**
     * The bytes are read high byte first. Arrays of any length other than 2 or 4 return 0. For
     * example, {0,0,0x01,0x9C} gives 412.
     */
    public static int byteArrayToInt(byte[] b) 
    {
        int value = 0;
        if(b.length==4)
        {
        for (int i = 0; i < 4; i++)
        {
            int shift = (4 - 1 - i) * 8;
            value += (b[i] & 0x000000FF) << shift;
        }}
        else if(b.length==2)
        {
			value+= ((b[0] & 0x000000FF) << 8) + (b[1] & 0x000000FF);
        }
        return value;
    }

	public byte[] GetByteMessage(int iter,String h_mes)
	{
		
		byte[] s={0,0,0,0,0,0};
		byte[] b = new byte[0];
		s[0]=(byte)255;
		s[1]=(byte)255;

		byte[] st;
		st=intToByteArray(iter,2);
		// st is stored in reverse order, matching the swapped type bytes that parsHeader reads.
		s[2]=st[1];
		s[3]=st[0];
        int declin=0;
    try{
        // The length counts windows-1251 bytes, not characters. If encoding fails, the length is 0
        // and the body is empty.
        declin = h_mes.getBytes("Windows-1251").length;
		b = h_mes.getBytes("Windows-1251");
        LogClass.LogToView2(new Object() {}, "hex body: " + ToHEX(b));
	} catch (UnsupportedEncodingException e1) {
		e1.printStackTrace();
	} 		
	
		st=intToByteArray(declin,2);
		s[5]=st[0];
		s[4]=st[1];
		
		s=ArrayUtils.addAll(s, b);
		return s;
	}

    List<SprForPars> Sprs;
	 class SprForPars
	 {
		 String spr,value,name;
		 SprForPars(String name, String spr)
		 {
			 this.value="";
			 this.name=name;
			 this.spr=spr;
		 }
		 SprForPars(String name, String spr,String value)
		 {
			 this.name=name;
			 this.spr=spr;
			 this.value=value;
		 }
	 }
    public String rePlaceSpace(String param)
    {
        // Runs of whitespace collapse to one space, then at most one space is trimmed from each
        // end. An empty string stays empty.
        param= param.replaceAll("\\s+", " ");
        if(param!=null && param.length()>0 && param.charAt(param.length()-1)==' ')
        {
            param = param.substring(0, param.length()-1);
        }
        if(param.length()>0&& param.charAt(0)==' ')
        {
            param = param.substring(1);
        }
        return param;
    }



    public String[] Split_String(String param,int interval)
    {
        String[] arr;
        // \G anchors each split at the end of the previous match, giving pieces of interval
        // characters. The last piece may be shorter.
        arr= param.split("(?<=\\G.{"+interval+"})");
        return arr;
    }
    public static List<String> splitEqually(String text, int size)
    {
        // Give the list the right capacity to start with.
        List<String> ret = new ArrayList<String>((text.length() + size - 1) / size);

        for (int start = 0; start < text.length(); start += size) {
            ret.add(text.substring(start, Math.min(text.length(), start + size)));
        }
        return ret;
    }


	void EchoSener() 
	{
		byte[] paket;
		// Echo runs only when both flags are true; otherwise each tick just logs.
		if((registration_state)&&((re_registr_state)))
	     {				
			paket =new byte[]{(byte)255, (byte)255, (byte)100, (byte)0, (byte)0, (byte)0};
						try 
						{
							// An echo is sent only after 8000 ms without a non-ACK message and
							// with both lines open. While date_last_message_for_echo is still
							// null, unboxing it throws, and the catch logs it.
							if(((System.currentTimeMillis()-date_last_message_for_echo)>8000)&&(line_open)&&(line_open2))
							{
                                // Only one echo is outstanding at a time; line_open reopens when
                                // the 65530 ACK arrives.
                                line_open=false;
                                addDataToQueue(100, paket);
							}
						}
						catch (Exception e) 
						{
							LogClass.LogToView(new Object() {},"Ошибка при отправке ECHO: "+e);
						}
	     }
	     else
	     {
	    	 LogClass.LogToView(new Object() {}, "Таймер работает, но в условие мы не попадаем registration_state="+registration_state+" re_registr_state="+re_registr_state);
	     }
		
	}
	 
	private void start_team_form()
	{
		// Starting an activity from a Service context needs FLAG_ACTIVITY_NEW_TASK.
		Intent it = new Intent(getBaseContext(),team_form.class);
		it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(it.putExtra("state_server",1));
		state_team_form=true;
	}
    private void start_MessageForm(String mess,String type_mess)
    {
        Intent it = new Intent(getBaseContext(),MessageForm.class);
        it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_SINGLE_TOP|Intent.FLAG_ACTIVITY_NO_ANIMATION);
        it.putExtra("message",mess);
        it.putExtra("time",type_mess);
        startActivity(it);
    }

    public void Open_hosp_list()
    {
        Bundle bundle_test= new Bundle();
        Intent intent = new Intent(getBaseContext(),HospForm.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        LogClass.LogToView(new Object() {}, "открываю HospForm");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent.putExtra("hospis", bundle_test));
    }
	public void StopAllShit()
	{
		// Each timer is cancelled in its own try, so a failure on the first does not skip the
		// second.
		try 
		{
			echo.cancel();
			LogClass.LogToView(new Object() {}, "Остановили тймер echo: ");
		} catch (Exception e1) 
		{
			LogClass.LogToView(new Object() {}, "ошибка при остановке тймера echo: " + e1);

		}	
		try 
		{
		ReconnectTimer.cancel();
		LogClass.LogToView(new Object() {}, "Остановили тймер ReconnectTimer: ");					 
		}
		catch (Exception e1) 
		{
			LogClass.LogToView(new Object() {}, "ошибка при остановке тймера ReconnectTimer: " + e1);
		}

        // t and thread1 must already exist; only the managers below are null-checked.
        if (t.isAlive()) {t.interrupt();}
		if (thread1.isAlive()) {thread1.interrupt();}
		about_me=null;
		call_info=null;

        if(rabbitServerManager!=null){rabbitServerManager.destroy();}
        if(rabbitRgnServerManager!=null){rabbitRgnServerManager.destroy();}
        if(rabbitInfServerManager!=null){rabbitInfServerManager.destroy();}
		
	}
}
