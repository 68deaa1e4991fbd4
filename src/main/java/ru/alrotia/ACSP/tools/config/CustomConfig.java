package ru.alrotia.ACSP.tools.config;

import android.app.Application;
import android.content.Context;
import android.util.Log;

import java.io.FileInputStream;
import java.io.InputStream;

import ru.ZalteVio.JCSP.CSPInternalConfig;
import ru.alrotia.ACSP.tools.common.CSPTool;
import ru.alrotia.ACSP.util.UtilFile;

/**
 * Class for manipulating custom configuration file.
 */
public class CustomConfig {
	/**
	 * Update the embedded CSP configuration file with the given data
	 * and mark the configuration as updated.
	 * @param ctx Context
	 * @param in stream with configuration data.
	 * @return true if the configuration was updated.
	 * @throws Exception if update failed
	 */
	public static boolean update(Context ctx, InputStream in) throws Exception {
	
		// The application context of ctx is cast to Application, so any context
		// type may be passed.
		CSPInternalConfig.init((Application)ctx.getApplicationContext());
		if (!CSPInternalConfig.isEmbedded()) {
			Log.v("ACSP", "Non-embedded CSP configuration cannot be updated.");
			return false;
		}
		
		Log.v("ACSP", "Updating configuration.");		
		
    	CSPTool tool = new CSPTool(ctx);
    	tool.createInfrastructure();
    	String dest = tool.getAppInfrastructure().getConfigFile();
    	
    	Config config = new Config(ctx, dest, true);
    	boolean ret = config.update(in);
    	
    	if (ret) {
	    	long crc32;
	    	// The CRC is read from the file on disk after the update, so it reflects what was
	    	// actually written.
	    	try (InputStream destIn = new FileInputStream(dest)) {
	    		crc32 = UtilFile.crc32(destIn);
	    	}
	    	
	    	// needUpdate always returns true and sets the CRC as the update value, so the marking
	    	// does not depend on any check of its own.
	    	ConfigUpdater updater = new ConfigUpdater(ctx) { 
	    		@Override
	    		public boolean needUpdate() { 
	    			this.setUpdateValue(String.valueOf(crc32)); 
	    			return true; 
	    		}
	    	};
	    	// A failed mark is only logged. The return value still reflects config.update.
	    	Log.v("ACSP", "Configuration has " + (updater.markUpdated() ? "" : "NOT ") + "been updated.");
    	}
    	return ret;
	}
}
