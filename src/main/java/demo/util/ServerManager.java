/*
 * Keeps one lazily created ServerManager that serves the app's assets over HTTP through AndServer.
 * setServerContext must run before configServer, which builds and starts the server.
 */
package demo.util;

import android.content.Context;
import android.content.res.AssetManager;

import com.yanzhenjie.andserver.AndServer;
import com.yanzhenjie.andserver.Server;
import com.yanzhenjie.andserver.website.AssetsWebsite;

public class ServerManager {

	AndServer server;
	Server mServer;

	private static ServerManager mServerManager;

	private Context mContext;

	public static ServerManager getServerManager() {
		if (mServerManager == null) {
			mServerManager = new ServerManager();
		}

		return mServerManager;
	}

	public ServerManager() {
	}

	public void setServerContext(Context context) {
		this.mContext = context;
	}

	public void configServer() {
		// Needs the context from setServerContext, or this throws NullPointerException.
		AssetManager am = mContext.getAssets();
		AssetsWebsite webAsset = new AssetsWebsite(am, "");
		// The asset root is empty, so the whole assets folder is served on port 8080.
		server = new AndServer.Build().website(webAsset).port(8080).timeout(10*1000).build();
		mServer = server.createServer();
		mServer.start();
	}
	
	/**
	 * Returns null until configServer has run.
	 */
	public Server getServer(){
		return mServer;
	}
}
