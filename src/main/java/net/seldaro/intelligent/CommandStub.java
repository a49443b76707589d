/*
 * Binder base for the control service; asInterface casts a binder that already implements
 * ControlService and returns null for any other binder.
 */
package net.seldaro.intelligent;

import android.os.Binder;
import android.os.IBinder;

/**
 * CenterService 的 Binder；服务与界面在同一进程，绑定时拿到的就是这个对象
 */
public abstract class CommandStub extends Binder implements ControlService {

    public static ControlService asInterface(IBinder binder) {
        if (binder instanceof ControlService) {
            return (ControlService) binder;
        }
        return null;
    }
}
