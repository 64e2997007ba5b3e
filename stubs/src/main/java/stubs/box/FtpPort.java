// Stand-in for the box's FTP server: Apache FtpServer on loopback, one writable user over a folder of its own.
package stubs.box;

import java.io.Closeable;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.apache.ftpserver.DataConnectionConfigurationFactory;
import org.apache.ftpserver.FtpServer;
import org.apache.ftpserver.FtpServerFactory;
import org.apache.ftpserver.ftplet.Authority;
import org.apache.ftpserver.ftplet.DefaultFtplet;
import org.apache.ftpserver.ftplet.FtpException;
import org.apache.ftpserver.ftplet.FtpRequest;
import org.apache.ftpserver.ftplet.FtpSession;
import org.apache.ftpserver.ftplet.Ftplet;
import org.apache.ftpserver.ftplet.FtpletResult;
import org.apache.ftpserver.ftplet.UserManager;
import org.apache.ftpserver.listener.ListenerFactory;
import org.apache.ftpserver.usermanager.ClearTextPasswordEncryptor;
import org.apache.ftpserver.usermanager.PropertiesUserManagerFactory;
import org.apache.ftpserver.usermanager.impl.BaseUser;
import org.apache.ftpserver.usermanager.impl.WritePermission;

/**
 * Options ftp_port (2121, the app's OApplication.defaultPort; 0 takes a free port, told as
 * port("ftp_port")) and ftp_dir (the served folder; default a new temp folder). User and password
 * are the app's (OApplication.appTitle / appLabel). Journal lines: "ftp CMD argument" per command.
 */
public class FtpPort implements Closeable {
	static final String USER = "OliveOffice";
	static final String PASSWORD = "OliveOffice";

	private final FtpServer server;

	private FtpPort(final Box box) throws Exception {
		String dirOption = box.option("ftp_dir", null);
		File dir = dirOption != null ? new File(dirOption) : Files.createTempDirectory("box-ftp").toFile();
		dir.mkdirs();
		FtpServerFactory serverFactory = new FtpServerFactory();
		ListenerFactory listener = new ListenerFactory();
		listener.setServerAddress(box.host().getHostAddress());
		listener.setPort(box.option("ftp_port", 2121));
		DataConnectionConfigurationFactory data = new DataConnectionConfigurationFactory();
		data.setPassiveAddress(box.host().getHostAddress());
		data.setPassiveExternalAddress(box.host().getHostAddress());
		listener.setDataConnectionConfiguration(data.createDataConnectionConfiguration());
		serverFactory.addListener("default", listener.createListener());

		PropertiesUserManagerFactory users = new PropertiesUserManagerFactory();
		users.setPasswordEncryptor(new ClearTextPasswordEncryptor());
		UserManager userManager = users.createUserManager();
		BaseUser account = new BaseUser();
		account.setName(USER);
		account.setPassword(PASSWORD);
		account.setHomeDirectory(dir.getAbsolutePath());
		account.setAuthorities(Collections.<Authority>singletonList(new WritePermission()));
		userManager.save(account);
		serverFactory.setUserManager(userManager);
		Map<String, Ftplet> ftplets = new HashMap<String, Ftplet>(); // the server clears it on stop
		ftplets.put("journal", new DefaultFtplet() {
			@Override
			public FtpletResult beforeCommand(FtpSession session, FtpRequest request) throws FtpException, IOException {
				String argument = "PASS".equals(request.getCommand()) ? "***" : request.getArgument();
				box.log("ftp " + request.getCommand() + (argument == null ? "" : " " + argument));
				return super.beforeCommand(session, request);
			}
		});
		serverFactory.setFtplets(ftplets);

		server = serverFactory.createServer();
		server.start();
		box.bound("ftp_port", serverFactory.getListener("default").getPort());
		box.log("ftp serves " + dir.getAbsolutePath() + " to " + USER);
	}

	public static FtpPort start(Box box) throws IOException {
		try {
			return new FtpPort(box);
		} catch (IOException e) {
			throw e;
		} catch (Exception e) {
			throw new IOException(e);
		}
	}

	public void close() {
		server.stop();
	}
}
