/*
 * Contract for sending a typed command with a string payload.
 */
package net.seldaro.intelligent;

import android.os.RemoteException;

/**
 * 控制服务接口：把命令发给房间主机
 */
public interface ControlService {
    void sendCommand(byte type, String data) throws RemoteException;
}
