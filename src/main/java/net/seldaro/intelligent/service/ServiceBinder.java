/*
 * Binder returned by onBind that forwards sendCommand to the service, dropping its boolean so
 * callers cannot see whether the frame was written.
 */
package net.seldaro.intelligent.service;

import net.seldaro.intelligent.CommandStub;

final class ServiceBinder extends CommandStub {	
	final CenterService service;

	ServiceBinder(CenterService centerService) {
		this.service = centerService;	
	}

	@Override
	public final void sendCommand(byte type, String data) {
		this.service.sendCommand(type, data);

	}

	
}
