package demo;

import android.app.Application;

import demo.util.AppOpenManager;
import demo.util.ServerManager;

public class MyApplication extends Application {

    private static AppOpenManager appOpenManager;


    @Override
    public void onCreate() {
        super.onCreate();

        configServer();
    }

    private void configServer() {
        ServerManager.getServerManager().setServerContext(this);
        ServerManager.getServerManager().configServer();
    }


}
