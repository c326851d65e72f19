/*
 * Spring singleton that owns one BIRT report engine for the application. After construction it
 * reads the app resource bundle, then starts the BIRT platform and engine. getBirtEngine returns
 * that instance, creating it lazily under the object's lock. destroyBirtEngine releases the engine
 * and shuts the platform down when the context closes.
 */
package com.sysabex.sisadmin.utils;

import java.util.ResourceBundle;
import java.util.logging.Level;

import javax.annotation.PostConstruct;
import javax.annotation.PreDestroy;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.eclipse.birt.core.exception.BirtException;
import org.eclipse.birt.core.framework.Platform;
import org.eclipse.birt.report.engine.api.EngineConfig;
import org.eclipse.birt.report.engine.api.IReportEngine;
import org.eclipse.birt.report.engine.api.IReportEngineFactory;
import org.springframework.stereotype.Service;

@Service
public class BirtEngine {
	private Log log = LogFactory.getLog(BirtEngine.class);

	private IReportEngine birtEngine = null;
	ResourceBundle configs;

	public synchronized void initBirtConfig() {
	}

	@PostConstruct
	public void intBirtEngine() {
		// Must run before getBirtEngine builds an engine, since the log directory and engine home
		// are read from this bundle.
		configs = ResourceBundle.getBundle("app");
		birtEngine = getBirtEngine();
	}

	public synchronized IReportEngine getBirtEngine() {
		// Configure the Engine and start the Platform
		if (birtEngine == null) {
			EngineConfig config = new EngineConfig();
			config.setLogConfig(configs.getString("app.birtLogDir"), Level.SEVERE);
			config.setEngineHome(configs.getString("app.birtEngineHome"));

			try {
				Platform.startup(config);
			} catch (BirtException e) {
				// Log the error and stop, as no engine can be created
				log.error("Birt Platform startup failed", e);
				// Thrown from the post-construct call, this stops the bean from being created
				// rather than leaving a null engine.
				throw new IllegalStateException("Birt Platform startup failed", e);
			}

			// Create a report engine
			IReportEngineFactory factory = (IReportEngineFactory) Platform
					.createFactoryObject(IReportEngineFactory.EXTENSION_REPORT_ENGINE_FACTORY);
			birtEngine = factory.createReportEngine(config);
			log.info("Birt Engine initialized.");
		}

		return birtEngine;
	}

	@PreDestroy
	public synchronized void destroyBirtEngine() {
		if (birtEngine != null)
			birtEngine.destroy();
		// The platform is shut down even when no engine was created.
		Platform.shutdown();
		log.info("Birt Engine stopped");
	}
}
