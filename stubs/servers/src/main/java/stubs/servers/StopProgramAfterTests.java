/*
 * Build support beside the stand-in servers (stubs/servers, a test source root; not in the war).
 */
package stubs.servers;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.Socket;
import java.nio.charset.StandardCharsets;

import org.junit.runner.Result;
import org.junit.runner.notification.RunListener;

/**
 * The build starts the program in a JVM of its own before the tests (pom.xml, jetty run-forked);
 * this listener of the test run stops it when the tests end, passed or failed, through Jetty's
 * stop port (key "stop").
 */
public class StopProgramAfterTests extends RunListener {

	@Override
	public void testRunFinished(Result result) throws Exception {
		String port = System.getProperty("jetty.stopPort");
		if (port == null) {
			return;
		}
		try (Socket s = new Socket("127.0.0.1", Integer.parseInt(port))) {
			s.setSoTimeout(30000);
			OutputStream out = s.getOutputStream();
			out.write("stop\r\nstop\r\n".getBytes(StandardCharsets.US_ASCII));
			out.flush();
			InputStream in = s.getInputStream();
			byte[] buf = new byte[64];
			in.read(buf);
		} catch (java.io.IOException e) {
			System.out.println("The program was not running: " + e.getMessage());
		}
	}
}
