/*
 * Records the current time in preferences under two keys and tests whether enough seconds have
 * passed between two millisecond timestamps.
 */
package auc.visorimagenesgraciosas1.DataManager;

import android.content.Context;

import auc.visorimagenesgraciosas1.Utils.PreferenceUtil;

import com.google.inject.Inject;

import java.util.Calendar;
import java.util.TimeZone;

public class HorarioDataManager {

    private Context context;
    private PreferenceUtil preferenceUtil;
    private long miliseconds;


    @Inject
    public HorarioDataManager(Context context){

        this.context=context;
        this.preferenceUtil = new PreferenceUtil(context);
    }

    public long getCurrentDateTime(){

        // The value is milliseconds since the epoch, which is the same in any time zone; UTC only
        // fixes the calendar's zone.
        Calendar c = Calendar.getInstance(TimeZone.getTimeZone("UTC"));

        miliseconds= c.getTimeInMillis();

        return miliseconds;

    }

    /**
     * This relies on getCurrentDateTime storing its result in the field; the return value is
     * ignored.
     */
    public void saveInicio24(){

         getCurrentDateTime();
         preferenceUtil.savePreference("inicio24",miliseconds,null);

    }
    public void saveInicio5dias(){

         getCurrentDateTime();
         preferenceUtil.savePreference("inicio5dias",miliseconds,null);

    }

    public boolean compare(long inicio,long fin ,int SuperateSeconds){

        // The integer division truncates. For example, inicio 0 and fin 90500 give 90 seconds, so
        // a limit of 90 returns true and a limit of 91 returns false. If fin is before inicio, the
        // result is negative.
        long resultSeconds = (fin - inicio) / 1000;

        return resultSeconds >= SuperateSeconds;
    }

}
