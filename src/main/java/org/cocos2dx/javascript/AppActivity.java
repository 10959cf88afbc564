package org.cocos2dx.javascript;

import android.os.Bundle;

import com.quarotor.baozou.SDKInterfaceManager.GDT.GDTFullVideo;
import com.quarotor.baozou.SDKInterfaceManager.GDT.GDTRewardVideo;
import com.quarotor.baozou.SDKInterfaceManager.GDT.GDTSdkInit;
import com.quarotor.baozou.SDKInterfaceManager.GDT.GDTSplash;

import org.cocos2dx.lib.Cocos2dxActivity;

/**
 * The launcher: sets up the JS bridge and the GDT SDK, preloads both videos and shows the splash.
 */
public class AppActivity extends Cocos2dxActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        new Plugin(this);
        GDTSdkInit.initSdk(this);
        GDTSplash.init(this);
        GDTRewardVideo.init(this);
        GDTFullVideo.init(this);
        GDTSplash.showSplash();
    }
}
