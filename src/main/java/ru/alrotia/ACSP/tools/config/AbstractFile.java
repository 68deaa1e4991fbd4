package ru.alrotia.ACSP.tools.config;

import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

import ru.alrotia.ACSP.tools.log.LogConstants;

/**
 * Abstract file which defines basic operation for all files of configuration
*/
public abstract class AbstractFile  implements LogConstants {
	/** Configuration file */
	protected File paramFile;
	/**
	 * Constructor.
	 * @param paramFile configuration file
	 */
	protected AbstractFile(File paramFile) {
		this.paramFile = paramFile;
	}
	/**
	 * Check that the file exists, creating it if allowed.
	 * @param file file to check
	 * @param canCreate whether a missing file may be created
	 * @return false if the file could not be created
	 * @throws IOException if file creation failed
	 */
	protected boolean init(File file, boolean canCreate) throws IOException {
		// Returns false only when a missing file was allowed to be created and createNewFile made
		// none. A missing file with canCreate false still returns true.
		if (!file.exists() && canCreate && !file.createNewFile()) {
			Log.w("ACSP", "Couldn't create file: " + file);
			return false;
		}
		
		return true;
	}
	
	/**
	 * Load file.
	 * @param file file to load
	 * @throws Exception if load failed
	 */
	protected synchronized void load(File file) throws Exception {
		// try-with-resources closes the stream even when the subclass load throws.
		try (FileInputStream in = new FileInputStream(file)) {
			load(in);
		}
	}
	
	/** 
	 * Load config file.
	 * @param in input stream with file data
	 * @throws Exception if load failed
	 */
	protected abstract void load(InputStream in) throws Exception;
	/** 
	 * Save config file. 
	 * @throws Exception if save failed
	 */
	protected abstract void save() throws Exception;
}
