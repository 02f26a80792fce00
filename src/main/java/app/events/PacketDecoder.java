/*
 * Works as a Netty decoder that forwards each incoming server packet untouched and then reports it
 * to the injector it was built with.
 */
package app.events;

import io.netty.channel.ChannelHandlerContext;
import io.netty.handler.codec.MessageToMessageDecoder;

import java.util.List;

import net.minecraft.server.v1_8_R3.Packet;

class PacketDecoder extends MessageToMessageDecoder<Packet<?>> {
	/**
	 * Set once by the constructor and passed on every packet report.
	 */
	final PacketInjector injector;

	PacketDecoder(PacketInjector injector) {
		this.injector = injector;
	}

	@Override
	protected void decode(ChannelHandlerContext channelHandlerContext, Packet<?> packet, List<Object> list) throws Exception {
		// pass the packet on unchanged before handing it to the injector
		list.add(packet);

		PacketInjector.handlePacket(injector, packet);
	}
}
