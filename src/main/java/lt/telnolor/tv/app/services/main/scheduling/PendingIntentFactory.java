/*
 * Builds the PendingIntents that alarms fire: one per ServiceAction aimed at MainService, carrying
 * the action code as an extra, and one for SyncService. Fixed request codes make each call for the
 * same target match the earlier PendingIntent, which lets ScheduleManager replace or cancel alarms
 * it set before.
 */
package lt.telnolor.tv.app.services.main.scheduling;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import lt.telnolor.tv.app.services.main.MainService;
import lt.telnolor.tv.app.services.main.ServiceAction;
import lt.telnolor.tv.app.services.sync.SyncService;

public class PendingIntentFactory
{
    Context context;

    public PendingIntentFactory(final Context context)
    {
        this.context = context;
    }

    public PendingIntent createMainIntent(final ServiceAction action)
    {
        Intent intent = new Intent(context, MainService.class);
        intent.setAction(MainService.mainServiceAction);
        intent.putExtra("MAIN_SERVICE_ACTION_TYPE", action.getCode());
        // The request code is code * 10 + 1, so a code of 3 gives 31.
        return PendingIntent.getService(
                context,
                action.getCode()*10+1,
                intent,
                PendingIntent.FLAG_UPDATE_CURRENT
        );
    }

    public PendingIntent createSyncIntent() {
        Intent intent = new Intent(context, SyncService.class);
        intent.setAction(SyncService.ACTION_SYNC);
        return PendingIntent.getService(
                context,
                5545,
                intent,
                PendingIntent.FLAG_ONE_SHOT
        );
    }
}
