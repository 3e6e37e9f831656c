/*
 * Persists the last magnification level, the last flash on/off state and the camera angle in a
 * private SharedPreferences file. Each setter commits through the one editor that the constructor
 * creates. The getters return 1, false and 90 for keys that were never written.
 */
package gogo.magnifier.flash.flashmagnifiergogo;

import android.content.Context;
import android.content.SharedPreferences;

public class Pref_Settings {
    Context context;
    SharedPreferences pref;
    SharedPreferences.Editor editor;

    public Pref_Settings(Context context) {
        this.context = context;
        pref = context.getSharedPreferences("com.example.flashlightgogo", Context.MODE_PRIVATE);
        editor = pref.edit();
    }
    public void setLastMagnitude(int point)
    {
        editor.putInt("lastmagnitude",point);
        // commit writes synchronously, so the value is on disk before the setter returns.
        editor.commit();
    }
    public int getLastMagnitude()
    {
        return pref.getInt("lastmagnitude",1);
    }
    public void setLastFlashOnOff(boolean flag)
    {
        editor.putBoolean("lastflashonoff",flag);
        editor.commit();
    }
    public boolean getLastFlashOnOff()
    {
        return pref.getBoolean("lastflashonoff",false);
    }
    public void setCameraAngle(int angle)
    {
        editor.putInt("lastcameraangle",angle);
        editor.commit();
    }
    public int getCameraAngle()
    {
        return pref.getInt("lastcameraangle",90);
    }
}
