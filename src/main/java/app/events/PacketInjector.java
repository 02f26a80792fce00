package app.events;

import io.netty.channel.Channel;
import io.netty.channel.ChannelHandler;
import io.netty.channel.ChannelPipeline;

import java.lang.invoke.CallSite;
import java.lang.invoke.ConstantCallSite;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.lang.invoke.WrongMethodTypeException;
import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicReferenceArray;

import net.minecraft.server.v1_8_R3.EntityPlayer;
import net.minecraft.server.v1_8_R3.NetworkManager;
import net.minecraft.server.v1_8_R3.Packet;
import net.minecraft.server.v1_8_R3.PlayerConnection;

import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.bukkit.entity.Player;
import org.bukkit.scheduler.BukkitScheduler;

public class PacketInjector {

    // These fields are read and written through ReflectiveLinker by numeric id.
    final PacketManager owner;
    Channel channel;
    Player player;
    static int guard;
    static ArrayList<Player> flagged = new ArrayList<>();

    static void handlePacket(PacketInjector injector, Packet packet) throws Exception {
        try {
            injector.onPacket(packet);
        } catch (Throwable e) {
            throw null;
        }
    }

    // Counts matching packets per player; reports to the console from 5 on and schedules KickPlayerTask from 10 on.
    private void onPacket(Packet<?> packet) throws Exception {
        int guard = (Integer) ReflectiveLinker.getStaticField(1259048755);
        try {
            try {
                if (!callSite14((CheckType) ReflectiveLinker.getStaticField(-1966829852))) {
                    return;
                }
                if (!callSite15(callSite16(callSite17(packet)),
                        decode(new char[] {}, callSite18(callSite19(((String[]) ReflectiveLinker.getStaticField(1690668771))[1])), 237))) {
                    if (!callSite20(callSite21(callSite22(packet)),
                            decode(new char[] {}, callSite23(callSite24(((String[]) ReflectiveLinker.getStaticField(1690668771))[0])), 179))
                            || callSite25((ArrayList) ReflectiveLinker.getStaticField(830508855), (Player) ReflectiveLinker.getField(this, 514363101))) {
                        return;
                    }
                }
                PlayerState holder = callSite26((Player) ReflectiveLinker.getField(this, 514363101));
                callSite27(holder);
                if (callSite28(holder) < 16L) {
                    return;
                }
                String message = "";
                String[] table = (String[]) ReflectiveLinker.getStaticField(1690668771);
                String target = decode(new char[] {}, callSite29(callSite30(table[1])), 124);
                if (guard == 0) {
                    if (callSite31() == 1.8) {
                        message = callSite32(callSite33(callSite34(callSite35(callSite36(callSite37(callSite38(callSite39(callSite40(callSite41(callSite42(callSite43(new StringBuilder(),
                                0,
                                decode(new char[] {}, callSite44(callSite45(table[0])), 163)), callSite46(holder).getName()),
                                decode(new char[] {}, callSite47(callSite48(table[1])), 160)), callSite49((CheckType) ReflectiveLinker.getStaticField(-1966829852))),
                                decode(new char[] {}, callSite50(callSite51(table[0])), 195)), target),
                                decode(new char[] {}, callSite52(callSite53(table[1])), 164)),
                                (Integer) ReflectiveLinker.getField(callSite54((CraftPlayer) callSite55(holder)), 1398968031)),
                                decode(new char[] {}, callSite56(callSite57(table[0])), 206)), callSite58(holder, callSite59((CheckType) ReflectiveLinker.getStaticField(-1966829852)))),
                                decode(new char[] {}, callSite60(callSite61(table[1])), 158)));
                    } else {
                        StringBuilder builder = new StringBuilder();
                        message = callSite62(callSite63(callSite64(callSite65(callSite66(callSite67(callSite68(callSite69(callSite70(callSite71(builder, 0,
                                decode(new char[] {}, callSite72(callSite73(table[0])), 163)), callSite74(holder).getName()),
                                decode(new char[] {}, callSite75(callSite76(table[1])), 160)), callSite77((CheckType) ReflectiveLinker.getStaticField(-1966829852))),
                                decode(new char[] {}, callSite78(callSite79(table[0])), 195)), target),
                                decode(new char[] {}, callSite80(callSite81(table[1])), 206)), callSite82(holder, callSite83((CheckType) ReflectiveLinker.getStaticField(-1966829852)))),
                                decode(new char[] {}, callSite84(callSite85(table[0])), 158)));
                    }
                }

                int count = callSite86(holder, callSite87((CheckType) ReflectiveLinker.getStaticField(-1966829852)));
                int limit = 5;
                if (guard == 0) {
                    if (count >= limit) {
                        callSite88().sendMessage(message);
                    }
                    callSite89(holder, callSite90((CheckType) ReflectiveLinker.getStaticField(-1966829852)),
                            callSite91(callSite92(holder, callSite93((CheckType) ReflectiveLinker.getStaticField(-1966829852))) + 1));
                    count = callSite94(holder, callSite95((CheckType) ReflectiveLinker.getStaticField(-1966829852)));
                    limit = 10;
                }
                if (count >= limit) {
                    try {
                        callSite97().runTask(callSite96(), new KickPlayerTask(this, holder));
                    } catch (Exception e) {
                        callSite98(e);
                    }
                }
                callSite99(holder);
                callSite100((ArrayList) ReflectiveLinker.getStaticField(830508855), callSite101(holder));
                callSite103().runTaskLater(callSite102(), () -> unflag(holder), 20L);
            } catch (Exception e) {
                callSite104(e);
            }
        } catch (Throwable e) {
            throw null;
        }
    }

    // Shifts each char of the buffer by the seed minus the key's cycling char.
    private static String decode(char[] buffer, String key, int seed) throws Exception {
        try {
            int i = 0;
            for (int j = 0; j < buffer.length; j++) {
                buffer[j] = (char) (buffer[j] + seed - callSite105(key, i % callSite106(key)));
                i++;
            }
            return new String(buffer);
        } catch (Throwable e) {
            throw null;
        }
    }

    public void inject() throws Exception {
        try {
            ReflectiveLinker.setField(this, -1601335594,
                    (Channel) ReflectiveLinker.getField((NetworkManager) ReflectiveLinker.getField((PlayerConnection) ReflectiveLinker.getField(callSite9((CraftPlayer) ReflectiveLinker.getField(this,
                    514363101)), -1489466891), 1627228641), 298486282));
            ChannelPipeline pipeline = ((Channel) ReflectiveLinker.getField(this, -1601335594)).pipeline();
            String[] table = (String[]) ReflectiveLinker.getStaticField(1690668771);
            pipeline.addAfter(decode(new char[] {}, callSite10(callSite11(table[1])), 154),
                    decode(new char[] {}, callSite12(callSite13(table[0])), 185), new PacketDecoder(this));
        } catch (Throwable e) {
            throw null;
        }
    }

    public void uninject() throws Exception {
        int guard = (Integer) ReflectiveLinker.getStaticField(1259048755);
        try {
            ChannelPipeline pipeline = ((Channel) ReflectiveLinker.getField(this, -1601335594)).pipeline();
            String[] table = (String[]) ReflectiveLinker.getStaticField(1690668771);
            ChannelHandler handler = pipeline.get(decode(new char[] {}, callSite107(callSite108(table[1])), 185));
            if (guard != 0 || handler == null) {
                return;
            }
            ((Channel) ReflectiveLinker.getField(this, -1601335594)).pipeline()
                    .remove(decode(new char[] {}, callSite109(callSite110(table[0])), 185));
        } catch (Throwable e) {
            throw null;
        }
    }

    private static void unflag(PlayerState holder) {
        try {
            callSite7((ArrayList) ReflectiveLinker.getStaticField(830508855), callSite8(holder));
        } catch (Throwable e) {
            throw null;
        }
    }

    public PacketInjector(PacketManager manager, Player player) {
        this.owner = manager;
        this.player = player;
    }

    private static Object bootstrapConstant(Object lookup, Object name, Object type) {
        try {
            if (false) throw new ClassNotFoundException();
            return new ConstantCallSite(((MethodHandles.Lookup) lookup).unreflect(ReflectiveLinker
                    .findMethod(Integer.valueOf((String) name, 32))).asType((MethodType) type));
        } catch (ClassNotFoundException | IllegalAccessException e) {
            throw new BootstrapMethodError(e);
        }
    }

    private static MethodHandle bootstrapHandle() {
        CallCell cell = CallCell.cells.get(1);
        if (cell == null) {
            try {
                cell = CallCell.keep(1, MethodHandles.lookup().findStatic(PacketInjector.class, "bootstrapConstant", methodType0()), null);
            } catch (ReflectiveOperationException e) {
                cell = CallCell.keep(1, null, CallCell.failure(e));
            } catch (LinkageError e) {
                cell = CallCell.keep(1, null, e);
            }
        }
        return (MethodHandle) cell.get();
    }

    private static MethodType methodType0() {
        Class<?>[] params = new Class<?>[] {Object.class, Object.class, Object.class};
        return MethodType.methodType(Object.class, params);
    }

    private static MethodType methodType1() {
        Class<?>[] params = new Class<?>[] {Object.class};
        return MethodType.methodType(Object.class, params);
    }

    private static MethodType methodType2() {
        Class<?>[] params = new Class<?>[] {Object.class};
        return MethodType.methodType(String.class, params);
    }

    private static MethodType methodType3() {
        Class<?>[] params = new Class<?>[] {Object.class};
        return MethodType.methodType(int.class, params);
    }

    private static MethodType methodType4() {
        Class<?>[] params = new Class<?>[] {Object.class, int.class, int.class};
        return MethodType.methodType(String.class, params);
    }

    private static MethodType methodType5() {
        Class<?>[] params = new Class<?>[] {Object.class, int.class};
        return MethodType.methodType(char.class, params);
    }

    private static MethodType methodType6() {
        Class<?>[] params = new Class<?>[] {Object.class, Object.class};
        return MethodType.methodType(boolean.class, params);
    }

    private static MethodType methodType7() {
        Class<?>[] params = new Class<?>[] {Object.class};
        return MethodType.methodType(Player.class, params);
    }

    private static MethodType methodType8() {
        Class<?>[] params = new Class<?>[] {Object.class};
        return MethodType.methodType(EntityPlayer.class, params);
    }

    private static MethodType methodType9() {
        Class<?>[] params = new Class<?>[] {Object.class};
        return MethodType.methodType(boolean.class, params);
    }

    private static MethodType methodType10() {
        Class<?>[] params = new Class<?>[] {Object.class};
        return MethodType.methodType(Class.class, params);
    }

    private static MethodType methodType11() {
        Class<?>[] params = new Class<?>[] {Object.class};
        return MethodType.methodType(PlayerState.class, params);
    }

    private static MethodType methodType12() {
        Class<?>[] params = new Class<?>[] {Object.class};
        return MethodType.methodType(void.class, params);
    }

    private static MethodType methodType13() {
        Class<?>[] params = new Class<?>[] {Object.class};
        return MethodType.methodType(long.class, params);
    }

    private static MethodType methodType14() {
        Class<?>[] params = new Class<?>[] {};
        return MethodType.methodType(double.class, params);
    }

    private static MethodType methodType15() {
        Class<?>[] params = new Class<?>[] {Object.class, Object.class};
        return MethodType.methodType(StringBuilder.class, params);
    }

    private static MethodType methodType16() {
        Class<?>[] params = new Class<?>[] {Object.class, int.class};
        return MethodType.methodType(StringBuilder.class, params);
    }

    private static MethodType methodType17() {
        Class<?>[] params = new Class<?>[] {Object.class, int.class, Object.class};
        return MethodType.methodType(StringBuilder.class, params);
    }

    private static MethodType methodType18() {
        Class<?>[] params = new Class<?>[] {Object.class, Object.class};
        return MethodType.methodType(int.class, params);
    }

    private static MethodType methodType19() {
        Class<?>[] params = new Class<?>[] {};
        return MethodType.methodType(ConsoleCommandSender.class, params);
    }

    private static MethodType methodType20() {
        Class<?>[] params = new Class<?>[] {Object.class, Object.class, Object.class};
        return MethodType.methodType(void.class, params);
    }

    private static MethodType methodType21() {
        Class<?>[] params = new Class<?>[] {int.class};
        return MethodType.methodType(Integer.class, params);
    }

    private static MethodType methodType22() {
        Class<?>[] params = new Class<?>[] {};
        return MethodType.methodType(MainPlugin.class, params);
    }

    private static MethodType methodType23() {
        Class<?>[] params = new Class<?>[] {};
        return MethodType.methodType(BukkitScheduler.class, params);
    }

    private static Object callSite0(Object arg0) {
        CallCell cell = CallCell.cells.get(0);
        if (cell == null) {
            try {
                cell = CallCell.keep(0, CallCell.site(bootstrapHandle(), MethodHandles.lookup(), "1jfl3ee", methodType1()), null);
            } catch (LinkageError e) {
                cell = CallCell.keep(0, null, e);
            }
        }
        try {
            return (Object) ((CallSite) cell.get()).getTarget().invokeExact(arg0);
        } catch (Throwable thrown) {
            throw CallCell.pass(thrown);
        }
    }

    private static String callSite1(Object arg0) {
        CallCell cell = CallCell.cells.get(2);
        if (cell == null) {
            try {
                cell = CallCell.keep(2, CallCell.site(bootstrapHandle(), MethodHandles.lookup(), "-1ls93np", methodType2()), null);
            } catch (LinkageError e) {
                cell = CallCell.keep(2, null, e);
            }
        }
        try {
            return (String) ((CallSite) cell.get()).getTarget().invokeExact(arg0);
        } catch (Throwable thrown) {
            throw CallCell.pass(thrown);
        }
    }

    private static int callSite2(Object arg0) {
        CallCell cell = CallCell.cells.get(3);
        if (cell == null) {
            try {
                cell = CallCell.keep(3, CallCell.site(bootstrapHandle(), MethodHandles.lookup(), "-87mth4", methodType3()), null);
            } catch (LinkageError e) {
                cell = CallCell.keep(3, null, e);
            }
        }
        try {
            return (int) ((CallSite) cell.get()).getTarget().invokeExact(arg0);
        } catch (Throwable thrown) {
            throw CallCell.pass(thrown);
        }
    }

    private static Object callSite3(Object arg0) {
        CallCell cell = CallCell.cells.get(4);
        if (cell == null) {
            try {
                cell = CallCell.keep(4, CallCell.site(bootstrapHandle(), MethodHandles.lookup(), "1jfl3ee", methodType1()), null);
            } catch (LinkageError e) {
                cell = CallCell.keep(4, null, e);
            }
        }
        try {
            return (Object) ((CallSite) cell.get()).getTarget().invokeExact(arg0);
        } catch (Throwable thrown) {
            throw CallCell.pass(thrown);
        }
    }

    private static String callSite4(Object arg0, int arg1, int arg2) {
        CallCell cell = CallCell.cells.get(5);
        if (cell == null) {
            try {
                cell = CallCell.keep(5, CallCell.site(bootstrapHandle(), MethodHandles.lookup(), "-14usmf6", methodType4()), null);
            } catch (LinkageError e) {
                cell = CallCell.keep(5, null, e);
            }
        }
        try {
            return (String) ((CallSite) cell.get()).getTarget().invokeExact(arg0, arg1, arg2);
        } catch (Throwable thrown) {
            throw CallCell.pass(thrown);
        }
    }

    private static String callSite5(Object arg0) {
        CallCell cell = CallCell.cells.get(6);
        if (cell == null) {
            try {
                cell = CallCell.keep(6, CallCell.site(bootstrapHandle(), MethodHandles.lookup(), "-1ls93np", methodType2()), null);
            } catch (LinkageError e) {
                cell = CallCell.keep(6, null, e);
            }
        }
        try {
            return (String) ((CallSite) cell.get()).getTarget().invokeExact(arg0);
        } catch (Throwable thrown) {
            throw CallCell.pass(thrown);
        }
    }

    private static char callSite6(Object arg0, int arg1) {
        CallCell cell = CallCell.cells.get(7);
        if (cell == null) {
            try {
                cell = CallCell.keep(7, CallCell.site(bootstrapHandle(), MethodHandles.lookup(), "1tfv2fh", methodType5()), null);
            } catch (LinkageError e) {
                cell = CallCell.keep(7, null, e);
            }
        }
        try {
            return (char) ((CallSite) cell.get()).getTarget().invokeExact(arg0, arg1);
        } catch (Throwable thrown) {
            throw CallCell.pass(thrown);
        }
    }

    private static boolean callSite7(Object arg0, Object arg1) {
        CallCell cell = CallCell.cells.get(8);
        if (cell == null) {
            try {
                cell = CallCell.keep(8, CallCell.site(bootstrapHandle(), MethodHandles.lookup(), "1sb92f5", methodType6()), null);
            } catch (LinkageError e) {
                cell = CallCell.keep(8, null, e);
            }
        }
        try {
            return (boolean) ((CallSite) cell.get()).getTarget().invokeExact(arg0, arg1);
        } catch (Throwable thrown) {
            throw CallCell.pass(thrown);
        }
    }

    private static Player callSite8(Object arg0) {
        CallCell cell = CallCell.cells.get(9);
        if (cell == null) {
            try {
                cell = CallCell.keep(9, CallCell.site(bootstrapHandle(), MethodHandles.lookup(), "-1s1v7un", methodType7()), null);
            } catch (LinkageError e) {
                cell = CallCell.keep(9, null, e);
            }
        }
        try {
            return (Player) ((CallSite) cell.get()).getTarget().invokeExact(arg0);
        } catch (Throwable thrown) {
            throw CallCell.pass(thrown);
        }
    }

    private static EntityPlayer callSite9(Object arg0) {
        CallCell cell = CallCell.cells.get(10);
        if (cell == null) {
            try {
                cell = CallCell.keep(10, CallCell.site(bootstrapHandle(), MethodHandles.lookup(), "-1hjder9", methodType8()), null);
            } catch (LinkageError e) {
                cell = CallCell.keep(10, null, e);
            }
        }
        try {
            return (EntityPlayer) ((CallSite) cell.get()).getTarget().invokeExact(arg0);
        } catch (Throwable thrown) {
            throw CallCell.pass(thrown);
        }
    }

    private static String callSite10(Object arg0) {
        CallCell cell = CallCell.cells.get(11);
        if (cell == null) {
            try {
                cell = CallCell.keep(11, CallCell.site(bootstrapHandle(), MethodHandles.lookup(), "-1ls93np", methodType2()), null);
            } catch (LinkageError e) {
                cell = CallCell.keep(11, null, e);
            }
        }
        try {
            return (String) ((CallSite) cell.get()).getTarget().invokeExact(arg0);
        } catch (Throwable thrown) {
            throw CallCell.pass(thrown);
        }
    }

    private static String callSite11(Object arg0) {
        CallCell cell = CallCell.cells.get(12);
        if (cell == null) {
            try {
                cell = CallCell.keep(12, CallCell.site(bootstrapHandle(), MethodHandles.lookup(), "-1pp9gel", methodType2()), null);
            } catch (LinkageError e) {
                cell = CallCell.keep(12, null, e);
            }
        }
        try {
            return (String) ((CallSite) cell.get()).getTarget().invokeExact(arg0);
        } catch (Throwable thrown) {
            throw CallCell.pass(thrown);
        }
    }

    private static String callSite12(Object arg0) {
        CallCell cell = CallCell.cells.get(13);
        if (cell == null) {
            try {
                cell = CallCell.keep(13, CallCell.site(bootstrapHandle(), MethodHandles.lookup(), "-1ls93np", methodType2()), null);
            } catch (LinkageError e) {
                cell = CallCell.keep(13, null, e);
            }
        }
        try {
            return (String) ((CallSite) cell.get()).getTarget().invokeExact(arg0);
        } catch (Throwable thrown) {
            throw CallCell.pass(thrown);
        }
    }

    private static String callSite13(Object arg0) {
        CallCell cell = CallCell.cells.get(14);
        if (cell == null) {
            try {
                cell = CallCell.keep(14, CallCell.site(bootstrapHandle(), MethodHandles.lookup(), "-1pp9gel", methodType2()), null);
            } catch (LinkageError e) {
                cell = CallCell.keep(14, null, e);
            }
        }
        try {
            return (String) ((CallSite) cell.get()).getTarget().invokeExact(arg0);
        } catch (Throwable thrown) {
            throw CallCell.pass(thrown);
        }
    }

    private static boolean callSite14(Object arg0) {
        CallCell cell = CallCell.cells.get(15);
        if (cell == null) {
            try {
                cell = CallCell.keep(15, CallCell.site(bootstrapHandle(), MethodHandles.lookup(), "-1j60jji", methodType9()), null);
            } catch (LinkageError e) {
                cell = CallCell.keep(15, null, e);
            }
        }
        try {
            return (boolean) ((CallSite) cell.get()).getTarget().invokeExact(arg0);
        } catch (Throwable thrown) {
            throw CallCell.pass(thrown);
        }
    }

    private static boolean callSite15(Object arg0, Object arg1) {
        CallCell cell = CallCell.cells.get(16);
        if (cell == null) {
            try {
                cell = CallCell.keep(16, CallCell.site(bootstrapHandle(), MethodHandles.lookup(), "-40ocjc", methodType6()), null);
            } catch (LinkageError e) {
                cell = CallCell.keep(16, null, e);
            }
        }
        try {
            return (boolean) ((CallSite) cell.get()).getTarget().invokeExact(arg0, arg1);
        } catch (Throwable thrown) {
            throw CallCell.pass(thrown);
        }
    }

    private static String callSite16(Object arg0) {
        CallCell cell = CallCell.cells.get(17);
        if (cell == null) {
            try {
                cell = CallCell.keep(17, CallCell.site(bootstrapHandle(), MethodHandles.lookup(), "-lc5f5o", methodType2()), null);
            } catch (LinkageError e) {
                cell = CallCell.keep(17, null, e);
            }
        }
        try {
            return (String) ((CallSite) cell.get()).getTarget().invokeExact(arg0);
        } catch (Throwable thrown) {
            throw CallCell.pass(thrown);
        }
    }

    private static Class callSite17(Object arg0) {
        CallCell cell = CallCell.cells.get(18);
        if (cell == null) {
            try {
                cell = CallCell.keep(18, CallCell.site(bootstrapHandle(), MethodHandles.lookup(), "-19svhvo", methodType10()), null);
            } catch (LinkageError e) {
                cell = CallCell.keep(18, null, e);
            }
        }
        try {
            return (Class) ((CallSite) cell.get()).getTarget().invokeExact(arg0);
        } catch (Throwable thrown) {
            throw CallCell.pass(thrown);
        }
    }

    private static String callSite18(Object arg0) {
        CallCell cell = CallCell.cells.get(19);
        if (cell == null) {
            try {
                cell = CallCell.keep(19, CallCell.site(bootstrapHandle(), MethodHandles.lookup(), "-1ls93np", methodType2()), null);
            } catch (LinkageError e) {
                cell = CallCell.keep(19, null, e);
            }
        }
        try {
            return (String) ((CallSite) cell.get()).getTarget().invokeExact(arg0);
        } catch (Throwable thrown) {
            throw CallCell.pass(thrown);
        }
    }

    private static String callSite19(Object arg0) {
        CallCell cell = CallCell.cells.get(20);
        if (cell == null) {
            try {
                cell = CallCell.keep(20, CallCell.site(bootstrapHandle(), MethodHandles.lookup(), "-1pp9gel", methodType2()), null);
            } catch (LinkageError e) {
                cell = CallCell.keep(20, null, e);
            }
        }
        try {
            return (String) ((CallSite) cell.get()).getTarget().invokeExact(arg0);
        } catch (Throwable thrown) {
            throw CallCell.pass(thrown);
        }
    }

    private static boolean callSite20(Object arg0, Object arg1) {
        CallCell cell = CallCell.cells.get(21);
        if (cell == null) {
            try {
                cell = CallCell.keep(21, CallCell.site(bootstrapHandle(), MethodHandles.lookup(), "-40ocjc", methodType6()), null);
            } catch (LinkageError e) {
                cell = CallCell.keep(21, null, e);
            }
        }
        try {
            return (boolean) ((CallSite) cell.get()).getTarget().invokeExact(arg0, arg1);
        } catch (Throwable thrown) {
            throw CallCell.pass(thrown);
        }
    }

    private static String callSite21(Object arg0) {
        CallCell cell = CallCell.cells.get(22);
        if (cell == null) {
            try {
                cell = CallCell.keep(22, CallCell.site(bootstrapHandle(), MethodHandles.lookup(), "-lc5f5o", methodType2()), null);
            } catch (LinkageError e) {
                cell = CallCell.keep(22, null, e);
            }
        }
        try {
            return (String) ((CallSite) cell.get()).getTarget().invokeExact(arg0);
        } catch (Throwable thrown) {
            throw CallCell.pass(thrown);
        }
    }

    private static Class callSite22(Object arg0) {
        CallCell cell = CallCell.cells.get(23);
        if (cell == null) {
            try {
                cell = CallCell.keep(23, CallCell.site(bootstrapHandle(), MethodHandles.lookup(), "-19svhvo", methodType10()), null);
            } catch (LinkageError e) {
                cell = CallCell.keep(23, null, e);
            }
        }
        try {
            return (Class) ((CallSite) cell.get()).getTarget().invokeExact(arg0);
        } catch (Throwable thrown) {
            throw CallCell.pass(thrown);
        }
    }

    private static String callSite23(Object arg0) {
        CallCell cell = CallCell.cells.get(24);
        if (cell == null) {
            try {
                cell = CallCell.keep(24, CallCell.site(bootstrapHandle(), MethodHandles.lookup(), "-1ls93np", methodType2()), null);
            } catch (LinkageError e) {
                cell = CallCell.keep(24, null, e);
            }
        }
        try {
            return (String) ((CallSite) cell.get()).getTarget().invokeExact(arg0);
        } catch (Throwable thrown) {
            throw CallCell.pass(thrown);
        }
    }

    private static String callSite24(Object arg0) {
        CallCell cell = CallCell.cells.get(25);
        if (cell == null) {
            try {
                cell = CallCell.keep(25, CallCell.site(bootstrapHandle(), MethodHandles.lookup(), "-1pp9gel", methodType2()), null);
            } catch (LinkageError e) {
                cell = CallCell.keep(25, null, e);
            }
        }
        try {
            return (String) ((CallSite) cell.get()).getTarget().invokeExact(arg0);
        } catch (Throwable thrown) {
            throw CallCell.pass(thrown);
        }
    }

    private static boolean callSite25(Object arg0, Object arg1) {
        CallCell cell = CallCell.cells.get(26);
        if (cell == null) {
            try {
                cell = CallCell.keep(26, CallCell.site(bootstrapHandle(), MethodHandles.lookup(), "1at7lkq", methodType6()), null);
            } catch (LinkageError e) {
                cell = CallCell.keep(26, null, e);
            }
        }
        try {
            return (boolean) ((CallSite) cell.get()).getTarget().invokeExact(arg0, arg1);
        } catch (Throwable thrown) {
            throw CallCell.pass(thrown);
        }
    }

    private static PlayerState callSite26(Object arg0) {
        CallCell cell = CallCell.cells.get(27);
        if (cell == null) {
            try {
                cell = CallCell.keep(27, CallCell.site(bootstrapHandle(), MethodHandles.lookup(), "-1786s2i", methodType11()), null);
            } catch (LinkageError e) {
                cell = CallCell.keep(27, null, e);
            }
        }
        try {
            return (PlayerState) ((CallSite) cell.get()).getTarget().invokeExact(arg0);
        } catch (Throwable thrown) {
            throw CallCell.pass(thrown);
        }
    }

    private static void callSite27(Object arg0) {
        CallCell cell = CallCell.cells.get(28);
        if (cell == null) {
            try {
                cell = CallCell.keep(28, CallCell.site(bootstrapHandle(), MethodHandles.lookup(), "-144oc5f", methodType12()), null);
            } catch (LinkageError e) {
                cell = CallCell.keep(28, null, e);
            }
        }
        try {
            ((CallSite) cell.get()).getTarget().invokeExact(arg0);
        } catch (Throwable thrown) {
            throw CallCell.pass(thrown);
        }
    }

    private static long callSite28(Object arg0) {
        CallCell cell = CallCell.cells.get(29);
        if (cell == null) {
            try {
                cell = CallCell.keep(29, CallCell.site(bootstrapHandle(), MethodHandles.lookup(), "-rvlanb", methodType13()), null);
            } catch (LinkageError e) {
                cell = CallCell.keep(29, null, e);
            }
        }
        try {
            return (long) ((CallSite) cell.get()).getTarget().invokeExact(arg0);
        } catch (Throwable thrown) {
            throw CallCell.pass(thrown);
        }
    }

    private static String callSite29(Object arg0) {
        CallCell cell = CallCell.cells.get(30);
        if (cell == null) {
            try {
                cell = CallCell.keep(30, CallCell.site(bootstrapHandle(), MethodHandles.lookup(), "-1ls93np", methodType2()), null);
            } catch (LinkageError e) {
                cell = CallCell.keep(30, null, e);
            }
        }
        try {
            return (String) ((CallSite) cell.get()).getTarget().invokeExact(arg0);
        } catch (Throwable thrown) {
            throw CallCell.pass(thrown);
        }
    }

    private static String callSite30(Object arg0) {
        CallCell cell = CallCell.cells.get(31);
        if (cell == null) {
            try {
                cell = CallCell.keep(31, CallCell.site(bootstrapHandle(), MethodHandles.lookup(), "-1pp9gel", methodType2()), null);
            } catch (LinkageError e) {
                cell = CallCell.keep(31, null, e);
            }
        }
        try {
            return (String) ((CallSite) cell.get()).getTarget().invokeExact(arg0);
        } catch (Throwable thrown) {
            throw CallCell.pass(thrown);
        }
    }

    private static double callSite31() {
        CallCell cell = CallCell.cells.get(32);
        if (cell == null) {
            try {
                cell = CallCell.keep(32, CallCell.site(bootstrapHandle(), MethodHandles.lookup(), "70qciu", methodType14()), null);
            } catch (LinkageError e) {
                cell = CallCell.keep(32, null, e);
            }
        }
        try {
            return (double) ((CallSite) cell.get()).getTarget().invokeExact();
        } catch (Throwable thrown) {
            throw CallCell.pass(thrown);
        }
    }

    private static String callSite32(Object arg0) {
        CallCell cell = CallCell.cells.get(33);
        if (cell == null) {
            try {
                cell = CallCell.keep(33, CallCell.site(bootstrapHandle(), MethodHandles.lookup(), "pkfm0v", methodType2()), null);
            } catch (LinkageError e) {
                cell = CallCell.keep(33, null, e);
            }
        }
        try {
            return (String) ((CallSite) cell.get()).getTarget().invokeExact(arg0);
        } catch (Throwable thrown) {
            throw CallCell.pass(thrown);
        }
    }

    private static StringBuilder callSite33(Object arg0, Object arg1) {
        CallCell cell = CallCell.cells.get(34);
        if (cell == null) {
            try {
                cell = CallCell.keep(34, CallCell.site(bootstrapHandle(), MethodHandles.lookup(), "rp98qp", methodType15()), null);
            } catch (LinkageError e) {
                cell = CallCell.keep(34, null, e);
            }
        }
        try {
            return (StringBuilder) ((CallSite) cell.get()).getTarget().invokeExact(arg0, arg1);
        } catch (Throwable thrown) {
            throw CallCell.pass(thrown);
        }
    }

    private static StringBuilder callSite34(Object arg0, int arg1) {
        CallCell cell = CallCell.cells.get(35);
        if (cell == null) {
            try {
                cell = CallCell.keep(35, CallCell.site(bootstrapHandle(), MethodHandles.lookup(), "-16mskhe", methodType16()), null);
            } catch (LinkageError e) {
                cell = CallCell.keep(35, null, e);
            }
        }
        try {
            return (StringBuilder) ((CallSite) cell.get()).getTarget().invokeExact(arg0, arg1);
        } catch (Throwable thrown) {
            throw CallCell.pass(thrown);
        }
    }

    private static StringBuilder callSite35(Object arg0, Object arg1) {
        CallCell cell = CallCell.cells.get(36);
        if (cell == null) {
            try {
                cell = CallCell.keep(36, CallCell.site(bootstrapHandle(), MethodHandles.lookup(), "rp98qp", methodType15()), null);
            } catch (LinkageError e) {
                cell = CallCell.keep(36, null, e);
            }
        }
        try {
            return (StringBuilder) ((CallSite) cell.get()).getTarget().invokeExact(arg0, arg1);
        } catch (Throwable thrown) {
            throw CallCell.pass(thrown);
        }
    }

    private static StringBuilder callSite36(Object arg0, int arg1) {
        CallCell cell = CallCell.cells.get(37);
        if (cell == null) {
            try {
                cell = CallCell.keep(37, CallCell.site(bootstrapHandle(), MethodHandles.lookup(), "-16mskhe", methodType16()), null);
            } catch (LinkageError e) {
                cell = CallCell.keep(37, null, e);
            }
        }
        try {
            return (StringBuilder) ((CallSite) cell.get()).getTarget().invokeExact(arg0, arg1);
        } catch (Throwable thrown) {
            throw CallCell.pass(thrown);
        }
    }

    private static StringBuilder callSite37(Object arg0, Object arg1) {
        CallCell cell = CallCell.cells.get(38);
        if (cell == null) {
            try {
                cell = CallCell.keep(38, CallCell.site(bootstrapHandle(), MethodHandles.lookup(), "rp98qp", methodType15()), null);
            } catch (LinkageError e) {
                cell = CallCell.keep(38, null, e);
            }
        }
        try {
            return (StringBuilder) ((CallSite) cell.get()).getTarget().invokeExact(arg0, arg1);
        } catch (Throwable thrown) {
            throw CallCell.pass(thrown);
        }
    }

    private static StringBuilder callSite38(Object arg0, Object arg1) {
        CallCell cell = CallCell.cells.get(39);
        if (cell == null) {
            try {
                cell = CallCell.keep(39, CallCell.site(bootstrapHandle(), MethodHandles.lookup(), "rp98qp", methodType15()), null);
            } catch (LinkageError e) {
                cell = CallCell.keep(39, null, e);
            }
        }
        try {
            return (StringBuilder) ((CallSite) cell.get()).getTarget().invokeExact(arg0, arg1);
        } catch (Throwable thrown) {
            throw CallCell.pass(thrown);
        }
    }

    private static StringBuilder callSite39(Object arg0, Object arg1) {
        CallCell cell = CallCell.cells.get(40);
        if (cell == null) {
            try {
                cell = CallCell.keep(40, CallCell.site(bootstrapHandle(), MethodHandles.lookup(), "rp98qp", methodType15()), null);
            } catch (LinkageError e) {
                cell = CallCell.keep(40, null, e);
            }
        }
        try {
            return (StringBuilder) ((CallSite) cell.get()).getTarget().invokeExact(arg0, arg1);
        } catch (Throwable thrown) {
            throw CallCell.pass(thrown);
        }
    }

    private static StringBuilder callSite40(Object arg0, Object arg1) {
        CallCell cell = CallCell.cells.get(41);
        if (cell == null) {
            try {
                cell = CallCell.keep(41, CallCell.site(bootstrapHandle(), MethodHandles.lookup(), "rp98qp", methodType15()), null);
            } catch (LinkageError e) {
                cell = CallCell.keep(41, null, e);
            }
        }
        try {
            return (StringBuilder) ((CallSite) cell.get()).getTarget().invokeExact(arg0, arg1);
        } catch (Throwable thrown) {
            throw CallCell.pass(thrown);
        }
    }

    private static StringBuilder callSite41(Object arg0, Object arg1) {
        CallCell cell = CallCell.cells.get(42);
        if (cell == null) {
            try {
                cell = CallCell.keep(42, CallCell.site(bootstrapHandle(), MethodHandles.lookup(), "rp98qp", methodType15()), null);
            } catch (LinkageError e) {
                cell = CallCell.keep(42, null, e);
            }
        }
        try {
            return (StringBuilder) ((CallSite) cell.get()).getTarget().invokeExact(arg0, arg1);
        } catch (Throwable thrown) {
            throw CallCell.pass(thrown);
        }
    }

    private static StringBuilder callSite42(Object arg0, Object arg1) {
        CallCell cell = CallCell.cells.get(43);
        if (cell == null) {
            try {
                cell = CallCell.keep(43, CallCell.site(bootstrapHandle(), MethodHandles.lookup(), "rp98qp", methodType15()), null);
            } catch (LinkageError e) {
                cell = CallCell.keep(43, null, e);
            }
        }
        try {
            return (StringBuilder) ((CallSite) cell.get()).getTarget().invokeExact(arg0, arg1);
        } catch (Throwable thrown) {
            throw CallCell.pass(thrown);
        }
    }

    private static StringBuilder callSite43(Object arg0, int arg1, Object arg2) {
        CallCell cell = CallCell.cells.get(44);
        if (cell == null) {
            try {
                cell = CallCell.keep(44, CallCell.site(bootstrapHandle(), MethodHandles.lookup(), "vpou7j", methodType17()), null);
            } catch (LinkageError e) {
                cell = CallCell.keep(44, null, e);
            }
        }
        try {
            return (StringBuilder) ((CallSite) cell.get()).getTarget().invokeExact(arg0, arg1, arg2);
        } catch (Throwable thrown) {
            throw CallCell.pass(thrown);
        }
    }

    private static String callSite44(Object arg0) {
        CallCell cell = CallCell.cells.get(45);
        if (cell == null) {
            try {
                cell = CallCell.keep(45, CallCell.site(bootstrapHandle(), MethodHandles.lookup(), "-1ls93np", methodType2()), null);
            } catch (LinkageError e) {
                cell = CallCell.keep(45, null, e);
            }
        }
        try {
            return (String) ((CallSite) cell.get()).getTarget().invokeExact(arg0);
        } catch (Throwable thrown) {
            throw CallCell.pass(thrown);
        }
    }

    private static String callSite45(Object arg0) {
        CallCell cell = CallCell.cells.get(46);
        if (cell == null) {
            try {
                cell = CallCell.keep(46, CallCell.site(bootstrapHandle(), MethodHandles.lookup(), "-1pp9gel", methodType2()), null);
            } catch (LinkageError e) {
                cell = CallCell.keep(46, null, e);
            }
        }
        try {
            return (String) ((CallSite) cell.get()).getTarget().invokeExact(arg0);
        } catch (Throwable thrown) {
            throw CallCell.pass(thrown);
        }
    }

    private static Player callSite46(Object arg0) {
        CallCell cell = CallCell.cells.get(47);
        if (cell == null) {
            try {
                cell = CallCell.keep(47, CallCell.site(bootstrapHandle(), MethodHandles.lookup(), "-1s1v7un", methodType7()), null);
            } catch (LinkageError e) {
                cell = CallCell.keep(47, null, e);
            }
        }
        try {
            return (Player) ((CallSite) cell.get()).getTarget().invokeExact(arg0);
        } catch (Throwable thrown) {
            throw CallCell.pass(thrown);
        }
    }

    private static String callSite47(Object arg0) {
        CallCell cell = CallCell.cells.get(48);
        if (cell == null) {
            try {
                cell = CallCell.keep(48, CallCell.site(bootstrapHandle(), MethodHandles.lookup(), "-1ls93np", methodType2()), null);
            } catch (LinkageError e) {
                cell = CallCell.keep(48, null, e);
            }
        }
        try {
            return (String) ((CallSite) cell.get()).getTarget().invokeExact(arg0);
        } catch (Throwable thrown) {
            throw CallCell.pass(thrown);
        }
    }

    private static String callSite48(Object arg0) {
        CallCell cell = CallCell.cells.get(49);
        if (cell == null) {
            try {
                cell = CallCell.keep(49, CallCell.site(bootstrapHandle(), MethodHandles.lookup(), "-1pp9gel", methodType2()), null);
            } catch (LinkageError e) {
                cell = CallCell.keep(49, null, e);
            }
        }
        try {
            return (String) ((CallSite) cell.get()).getTarget().invokeExact(arg0);
        } catch (Throwable thrown) {
            throw CallCell.pass(thrown);
        }
    }

    private static String callSite49(Object arg0) {
        CallCell cell = CallCell.cells.get(50);
        if (cell == null) {
            try {
                cell = CallCell.keep(50, CallCell.site(bootstrapHandle(), MethodHandles.lookup(), "-1j9an8p", methodType2()), null);
            } catch (LinkageError e) {
                cell = CallCell.keep(50, null, e);
            }
        }
        try {
            return (String) ((CallSite) cell.get()).getTarget().invokeExact(arg0);
        } catch (Throwable thrown) {
            throw CallCell.pass(thrown);
        }
    }

    private static String callSite50(Object arg0) {
        CallCell cell = CallCell.cells.get(51);
        if (cell == null) {
            try {
                cell = CallCell.keep(51, CallCell.site(bootstrapHandle(), MethodHandles.lookup(), "-1ls93np", methodType2()), null);
            } catch (LinkageError e) {
                cell = CallCell.keep(51, null, e);
            }
        }
        try {
            return (String) ((CallSite) cell.get()).getTarget().invokeExact(arg0);
        } catch (Throwable thrown) {
            throw CallCell.pass(thrown);
        }
    }

    private static String callSite51(Object arg0) {
        CallCell cell = CallCell.cells.get(52);
        if (cell == null) {
            try {
                cell = CallCell.keep(52, CallCell.site(bootstrapHandle(), MethodHandles.lookup(), "-1pp9gel", methodType2()), null);
            } catch (LinkageError e) {
                cell = CallCell.keep(52, null, e);
            }
        }
        try {
            return (String) ((CallSite) cell.get()).getTarget().invokeExact(arg0);
        } catch (Throwable thrown) {
            throw CallCell.pass(thrown);
        }
    }

    private static String callSite52(Object arg0) {
        CallCell cell = CallCell.cells.get(53);
        if (cell == null) {
            try {
                cell = CallCell.keep(53, CallCell.site(bootstrapHandle(), MethodHandles.lookup(), "-1ls93np", methodType2()), null);
            } catch (LinkageError e) {
                cell = CallCell.keep(53, null, e);
            }
        }
        try {
            return (String) ((CallSite) cell.get()).getTarget().invokeExact(arg0);
        } catch (Throwable thrown) {
            throw CallCell.pass(thrown);
        }
    }

    private static String callSite53(Object arg0) {
        CallCell cell = CallCell.cells.get(54);
        if (cell == null) {
            try {
                cell = CallCell.keep(54, CallCell.site(bootstrapHandle(), MethodHandles.lookup(), "-1pp9gel", methodType2()), null);
            } catch (LinkageError e) {
                cell = CallCell.keep(54, null, e);
            }
        }
        try {
            return (String) ((CallSite) cell.get()).getTarget().invokeExact(arg0);
        } catch (Throwable thrown) {
            throw CallCell.pass(thrown);
        }
    }

    private static EntityPlayer callSite54(Object arg0) {
        CallCell cell = CallCell.cells.get(55);
        if (cell == null) {
            try {
                cell = CallCell.keep(55, CallCell.site(bootstrapHandle(), MethodHandles.lookup(), "-1hjder9", methodType8()), null);
            } catch (LinkageError e) {
                cell = CallCell.keep(55, null, e);
            }
        }
        try {
            return (EntityPlayer) ((CallSite) cell.get()).getTarget().invokeExact(arg0);
        } catch (Throwable thrown) {
            throw CallCell.pass(thrown);
        }
    }

    private static Player callSite55(Object arg0) {
        CallCell cell = CallCell.cells.get(56);
        if (cell == null) {
            try {
                cell = CallCell.keep(56, CallCell.site(bootstrapHandle(), MethodHandles.lookup(), "-1s1v7un", methodType7()), null);
            } catch (LinkageError e) {
                cell = CallCell.keep(56, null, e);
            }
        }
        try {
            return (Player) ((CallSite) cell.get()).getTarget().invokeExact(arg0);
        } catch (Throwable thrown) {
            throw CallCell.pass(thrown);
        }
    }

    private static String callSite56(Object arg0) {
        CallCell cell = CallCell.cells.get(57);
        if (cell == null) {
            try {
                cell = CallCell.keep(57, CallCell.site(bootstrapHandle(), MethodHandles.lookup(), "-1ls93np", methodType2()), null);
            } catch (LinkageError e) {
                cell = CallCell.keep(57, null, e);
            }
        }
        try {
            return (String) ((CallSite) cell.get()).getTarget().invokeExact(arg0);
        } catch (Throwable thrown) {
            throw CallCell.pass(thrown);
        }
    }

    private static String callSite57(Object arg0) {
        CallCell cell = CallCell.cells.get(58);
        if (cell == null) {
            try {
                cell = CallCell.keep(58, CallCell.site(bootstrapHandle(), MethodHandles.lookup(), "-1pp9gel", methodType2()), null);
            } catch (LinkageError e) {
                cell = CallCell.keep(58, null, e);
            }
        }
        try {
            return (String) ((CallSite) cell.get()).getTarget().invokeExact(arg0);
        } catch (Throwable thrown) {
            throw CallCell.pass(thrown);
        }
    }

    private static int callSite58(Object arg0, Object arg1) {
        CallCell cell = CallCell.cells.get(59);
        if (cell == null) {
            try {
                cell = CallCell.keep(59, CallCell.site(bootstrapHandle(), MethodHandles.lookup(), "-1mkos1k", methodType18()), null);
            } catch (LinkageError e) {
                cell = CallCell.keep(59, null, e);
            }
        }
        try {
            return (int) ((CallSite) cell.get()).getTarget().invokeExact(arg0, arg1);
        } catch (Throwable thrown) {
            throw CallCell.pass(thrown);
        }
    }

    private static String callSite59(Object arg0) {
        CallCell cell = CallCell.cells.get(60);
        if (cell == null) {
            try {
                cell = CallCell.keep(60, CallCell.site(bootstrapHandle(), MethodHandles.lookup(), "-1j9an8p", methodType2()), null);
            } catch (LinkageError e) {
                cell = CallCell.keep(60, null, e);
            }
        }
        try {
            return (String) ((CallSite) cell.get()).getTarget().invokeExact(arg0);
        } catch (Throwable thrown) {
            throw CallCell.pass(thrown);
        }
    }

    private static String callSite60(Object arg0) {
        CallCell cell = CallCell.cells.get(61);
        if (cell == null) {
            try {
                cell = CallCell.keep(61, CallCell.site(bootstrapHandle(), MethodHandles.lookup(), "-1ls93np", methodType2()), null);
            } catch (LinkageError e) {
                cell = CallCell.keep(61, null, e);
            }
        }
        try {
            return (String) ((CallSite) cell.get()).getTarget().invokeExact(arg0);
        } catch (Throwable thrown) {
            throw CallCell.pass(thrown);
        }
    }

    private static String callSite61(Object arg0) {
        CallCell cell = CallCell.cells.get(62);
        if (cell == null) {
            try {
                cell = CallCell.keep(62, CallCell.site(bootstrapHandle(), MethodHandles.lookup(), "-1pp9gel", methodType2()), null);
            } catch (LinkageError e) {
                cell = CallCell.keep(62, null, e);
            }
        }
        try {
            return (String) ((CallSite) cell.get()).getTarget().invokeExact(arg0);
        } catch (Throwable thrown) {
            throw CallCell.pass(thrown);
        }
    }

    private static String callSite62(Object arg0) {
        CallCell cell = CallCell.cells.get(63);
        if (cell == null) {
            try {
                cell = CallCell.keep(63, CallCell.site(bootstrapHandle(), MethodHandles.lookup(), "pkfm0v", methodType2()), null);
            } catch (LinkageError e) {
                cell = CallCell.keep(63, null, e);
            }
        }
        try {
            return (String) ((CallSite) cell.get()).getTarget().invokeExact(arg0);
        } catch (Throwable thrown) {
            throw CallCell.pass(thrown);
        }
    }

    private static StringBuilder callSite63(Object arg0, Object arg1) {
        CallCell cell = CallCell.cells.get(64);
        if (cell == null) {
            try {
                cell = CallCell.keep(64, CallCell.site(bootstrapHandle(), MethodHandles.lookup(), "rp98qp", methodType15()), null);
            } catch (LinkageError e) {
                cell = CallCell.keep(64, null, e);
            }
        }
        try {
            return (StringBuilder) ((CallSite) cell.get()).getTarget().invokeExact(arg0, arg1);
        } catch (Throwable thrown) {
            throw CallCell.pass(thrown);
        }
    }

    private static StringBuilder callSite64(Object arg0, int arg1) {
        CallCell cell = CallCell.cells.get(65);
        if (cell == null) {
            try {
                cell = CallCell.keep(65, CallCell.site(bootstrapHandle(), MethodHandles.lookup(), "-16mskhe", methodType16()), null);
            } catch (LinkageError e) {
                cell = CallCell.keep(65, null, e);
            }
        }
        try {
            return (StringBuilder) ((CallSite) cell.get()).getTarget().invokeExact(arg0, arg1);
        } catch (Throwable thrown) {
            throw CallCell.pass(thrown);
        }
    }

    private static StringBuilder callSite65(Object arg0, Object arg1) {
        CallCell cell = CallCell.cells.get(66);
        if (cell == null) {
            try {
                cell = CallCell.keep(66, CallCell.site(bootstrapHandle(), MethodHandles.lookup(), "rp98qp", methodType15()), null);
            } catch (LinkageError e) {
                cell = CallCell.keep(66, null, e);
            }
        }
        try {
            return (StringBuilder) ((CallSite) cell.get()).getTarget().invokeExact(arg0, arg1);
        } catch (Throwable thrown) {
            throw CallCell.pass(thrown);
        }
    }

    private static StringBuilder callSite66(Object arg0, Object arg1) {
        CallCell cell = CallCell.cells.get(67);
        if (cell == null) {
            try {
                cell = CallCell.keep(67, CallCell.site(bootstrapHandle(), MethodHandles.lookup(), "rp98qp", methodType15()), null);
            } catch (LinkageError e) {
                cell = CallCell.keep(67, null, e);
            }
        }
        try {
            return (StringBuilder) ((CallSite) cell.get()).getTarget().invokeExact(arg0, arg1);
        } catch (Throwable thrown) {
            throw CallCell.pass(thrown);
        }
    }

    private static StringBuilder callSite67(Object arg0, Object arg1) {
        CallCell cell = CallCell.cells.get(68);
        if (cell == null) {
            try {
                cell = CallCell.keep(68, CallCell.site(bootstrapHandle(), MethodHandles.lookup(), "rp98qp", methodType15()), null);
            } catch (LinkageError e) {
                cell = CallCell.keep(68, null, e);
            }
        }
        try {
            return (StringBuilder) ((CallSite) cell.get()).getTarget().invokeExact(arg0, arg1);
        } catch (Throwable thrown) {
            throw CallCell.pass(thrown);
        }
    }

    private static StringBuilder callSite68(Object arg0, Object arg1) {
        CallCell cell = CallCell.cells.get(69);
        if (cell == null) {
            try {
                cell = CallCell.keep(69, CallCell.site(bootstrapHandle(), MethodHandles.lookup(), "rp98qp", methodType15()), null);
            } catch (LinkageError e) {
                cell = CallCell.keep(69, null, e);
            }
        }
        try {
            return (StringBuilder) ((CallSite) cell.get()).getTarget().invokeExact(arg0, arg1);
        } catch (Throwable thrown) {
            throw CallCell.pass(thrown);
        }
    }

    private static StringBuilder callSite69(Object arg0, Object arg1) {
        CallCell cell = CallCell.cells.get(70);
        if (cell == null) {
            try {
                cell = CallCell.keep(70, CallCell.site(bootstrapHandle(), MethodHandles.lookup(), "rp98qp", methodType15()), null);
            } catch (LinkageError e) {
                cell = CallCell.keep(70, null, e);
            }
        }
        try {
            return (StringBuilder) ((CallSite) cell.get()).getTarget().invokeExact(arg0, arg1);
        } catch (Throwable thrown) {
            throw CallCell.pass(thrown);
        }
    }

    private static StringBuilder callSite70(Object arg0, Object arg1) {
        CallCell cell = CallCell.cells.get(71);
        if (cell == null) {
            try {
                cell = CallCell.keep(71, CallCell.site(bootstrapHandle(), MethodHandles.lookup(), "rp98qp", methodType15()), null);
            } catch (LinkageError e) {
                cell = CallCell.keep(71, null, e);
            }
        }
        try {
            return (StringBuilder) ((CallSite) cell.get()).getTarget().invokeExact(arg0, arg1);
        } catch (Throwable thrown) {
            throw CallCell.pass(thrown);
        }
    }

    private static StringBuilder callSite71(Object arg0, int arg1, Object arg2) {
        CallCell cell = CallCell.cells.get(72);
        if (cell == null) {
            try {
                cell = CallCell.keep(72, CallCell.site(bootstrapHandle(), MethodHandles.lookup(), "vpou7j", methodType17()), null);
            } catch (LinkageError e) {
                cell = CallCell.keep(72, null, e);
            }
        }
        try {
            return (StringBuilder) ((CallSite) cell.get()).getTarget().invokeExact(arg0, arg1, arg2);
        } catch (Throwable thrown) {
            throw CallCell.pass(thrown);
        }
    }

    private static String callSite72(Object arg0) {
        CallCell cell = CallCell.cells.get(73);
        if (cell == null) {
            try {
                cell = CallCell.keep(73, CallCell.site(bootstrapHandle(), MethodHandles.lookup(), "-1ls93np", methodType2()), null);
            } catch (LinkageError e) {
                cell = CallCell.keep(73, null, e);
            }
        }
        try {
            return (String) ((CallSite) cell.get()).getTarget().invokeExact(arg0);
        } catch (Throwable thrown) {
            throw CallCell.pass(thrown);
        }
    }

    private static String callSite73(Object arg0) {
        CallCell cell = CallCell.cells.get(74);
        if (cell == null) {
            try {
                cell = CallCell.keep(74, CallCell.site(bootstrapHandle(), MethodHandles.lookup(), "-1pp9gel", methodType2()), null);
            } catch (LinkageError e) {
                cell = CallCell.keep(74, null, e);
            }
        }
        try {
            return (String) ((CallSite) cell.get()).getTarget().invokeExact(arg0);
        } catch (Throwable thrown) {
            throw CallCell.pass(thrown);
        }
    }

    private static Player callSite74(Object arg0) {
        CallCell cell = CallCell.cells.get(75);
        if (cell == null) {
            try {
                cell = CallCell.keep(75, CallCell.site(bootstrapHandle(), MethodHandles.lookup(), "-1s1v7un", methodType7()), null);
            } catch (LinkageError e) {
                cell = CallCell.keep(75, null, e);
            }
        }
        try {
            return (Player) ((CallSite) cell.get()).getTarget().invokeExact(arg0);
        } catch (Throwable thrown) {
            throw CallCell.pass(thrown);
        }
    }

    private static String callSite75(Object arg0) {
        CallCell cell = CallCell.cells.get(76);
        if (cell == null) {
            try {
                cell = CallCell.keep(76, CallCell.site(bootstrapHandle(), MethodHandles.lookup(), "-1ls93np", methodType2()), null);
            } catch (LinkageError e) {
                cell = CallCell.keep(76, null, e);
            }
        }
        try {
            return (String) ((CallSite) cell.get()).getTarget().invokeExact(arg0);
        } catch (Throwable thrown) {
            throw CallCell.pass(thrown);
        }
    }

    private static String callSite76(Object arg0) {
        CallCell cell = CallCell.cells.get(77);
        if (cell == null) {
            try {
                cell = CallCell.keep(77, CallCell.site(bootstrapHandle(), MethodHandles.lookup(), "-1pp9gel", methodType2()), null);
            } catch (LinkageError e) {
                cell = CallCell.keep(77, null, e);
            }
        }
        try {
            return (String) ((CallSite) cell.get()).getTarget().invokeExact(arg0);
        } catch (Throwable thrown) {
            throw CallCell.pass(thrown);
        }
    }

    private static String callSite77(Object arg0) {
        CallCell cell = CallCell.cells.get(78);
        if (cell == null) {
            try {
                cell = CallCell.keep(78, CallCell.site(bootstrapHandle(), MethodHandles.lookup(), "-1j9an8p", methodType2()), null);
            } catch (LinkageError e) {
                cell = CallCell.keep(78, null, e);
            }
        }
        try {
            return (String) ((CallSite) cell.get()).getTarget().invokeExact(arg0);
        } catch (Throwable thrown) {
            throw CallCell.pass(thrown);
        }
    }

    private static String callSite78(Object arg0) {
        CallCell cell = CallCell.cells.get(79);
        if (cell == null) {
            try {
                cell = CallCell.keep(79, CallCell.site(bootstrapHandle(), MethodHandles.lookup(), "-1ls93np", methodType2()), null);
            } catch (LinkageError e) {
                cell = CallCell.keep(79, null, e);
            }
        }
        try {
            return (String) ((CallSite) cell.get()).getTarget().invokeExact(arg0);
        } catch (Throwable thrown) {
            throw CallCell.pass(thrown);
        }
    }

    private static String callSite79(Object arg0) {
        CallCell cell = CallCell.cells.get(80);
        if (cell == null) {
            try {
                cell = CallCell.keep(80, CallCell.site(bootstrapHandle(), MethodHandles.lookup(), "-1pp9gel", methodType2()), null);
            } catch (LinkageError e) {
                cell = CallCell.keep(80, null, e);
            }
        }
        try {
            return (String) ((CallSite) cell.get()).getTarget().invokeExact(arg0);
        } catch (Throwable thrown) {
            throw CallCell.pass(thrown);
        }
    }

    private static String callSite80(Object arg0) {
        CallCell cell = CallCell.cells.get(81);
        if (cell == null) {
            try {
                cell = CallCell.keep(81, CallCell.site(bootstrapHandle(), MethodHandles.lookup(), "-1ls93np", methodType2()), null);
            } catch (LinkageError e) {
                cell = CallCell.keep(81, null, e);
            }
        }
        try {
            return (String) ((CallSite) cell.get()).getTarget().invokeExact(arg0);
        } catch (Throwable thrown) {
            throw CallCell.pass(thrown);
        }
    }

    private static String callSite81(Object arg0) {
        CallCell cell = CallCell.cells.get(82);
        if (cell == null) {
            try {
                cell = CallCell.keep(82, CallCell.site(bootstrapHandle(), MethodHandles.lookup(), "-1pp9gel", methodType2()), null);
            } catch (LinkageError e) {
                cell = CallCell.keep(82, null, e);
            }
        }
        try {
            return (String) ((CallSite) cell.get()).getTarget().invokeExact(arg0);
        } catch (Throwable thrown) {
            throw CallCell.pass(thrown);
        }
    }

    private static int callSite82(Object arg0, Object arg1) {
        CallCell cell = CallCell.cells.get(83);
        if (cell == null) {
            try {
                cell = CallCell.keep(83, CallCell.site(bootstrapHandle(), MethodHandles.lookup(), "-1mkos1k", methodType18()), null);
            } catch (LinkageError e) {
                cell = CallCell.keep(83, null, e);
            }
        }
        try {
            return (int) ((CallSite) cell.get()).getTarget().invokeExact(arg0, arg1);
        } catch (Throwable thrown) {
            throw CallCell.pass(thrown);
        }
    }

    private static String callSite83(Object arg0) {
        CallCell cell = CallCell.cells.get(84);
        if (cell == null) {
            try {
                cell = CallCell.keep(84, CallCell.site(bootstrapHandle(), MethodHandles.lookup(), "-1j9an8p", methodType2()), null);
            } catch (LinkageError e) {
                cell = CallCell.keep(84, null, e);
            }
        }
        try {
            return (String) ((CallSite) cell.get()).getTarget().invokeExact(arg0);
        } catch (Throwable thrown) {
            throw CallCell.pass(thrown);
        }
    }

    private static String callSite84(Object arg0) {
        CallCell cell = CallCell.cells.get(85);
        if (cell == null) {
            try {
                cell = CallCell.keep(85, CallCell.site(bootstrapHandle(), MethodHandles.lookup(), "-1ls93np", methodType2()), null);
            } catch (LinkageError e) {
                cell = CallCell.keep(85, null, e);
            }
        }
        try {
            return (String) ((CallSite) cell.get()).getTarget().invokeExact(arg0);
        } catch (Throwable thrown) {
            throw CallCell.pass(thrown);
        }
    }

    private static String callSite85(Object arg0) {
        CallCell cell = CallCell.cells.get(86);
        if (cell == null) {
            try {
                cell = CallCell.keep(86, CallCell.site(bootstrapHandle(), MethodHandles.lookup(), "-1pp9gel", methodType2()), null);
            } catch (LinkageError e) {
                cell = CallCell.keep(86, null, e);
            }
        }
        try {
            return (String) ((CallSite) cell.get()).getTarget().invokeExact(arg0);
        } catch (Throwable thrown) {
            throw CallCell.pass(thrown);
        }
    }

    private static int callSite86(Object arg0, Object arg1) {
        CallCell cell = CallCell.cells.get(87);
        if (cell == null) {
            try {
                cell = CallCell.keep(87, CallCell.site(bootstrapHandle(), MethodHandles.lookup(), "-1mkos1k", methodType18()), null);
            } catch (LinkageError e) {
                cell = CallCell.keep(87, null, e);
            }
        }
        try {
            return (int) ((CallSite) cell.get()).getTarget().invokeExact(arg0, arg1);
        } catch (Throwable thrown) {
            throw CallCell.pass(thrown);
        }
    }

    private static String callSite87(Object arg0) {
        CallCell cell = CallCell.cells.get(88);
        if (cell == null) {
            try {
                cell = CallCell.keep(88, CallCell.site(bootstrapHandle(), MethodHandles.lookup(), "-1j9an8p", methodType2()), null);
            } catch (LinkageError e) {
                cell = CallCell.keep(88, null, e);
            }
        }
        try {
            return (String) ((CallSite) cell.get()).getTarget().invokeExact(arg0);
        } catch (Throwable thrown) {
            throw CallCell.pass(thrown);
        }
    }

    private static ConsoleCommandSender callSite88() {
        CallCell cell = CallCell.cells.get(89);
        if (cell == null) {
            try {
                cell = CallCell.keep(89, CallCell.site(bootstrapHandle(), MethodHandles.lookup(), "-mp31s2", methodType19()), null);
            } catch (LinkageError e) {
                cell = CallCell.keep(89, null, e);
            }
        }
        try {
            return (ConsoleCommandSender) ((CallSite) cell.get()).getTarget().invokeExact();
        } catch (Throwable thrown) {
            throw CallCell.pass(thrown);
        }
    }

    private static void callSite89(Object arg0, Object arg1, Object arg2) {
        CallCell cell = CallCell.cells.get(90);
        if (cell == null) {
            try {
                cell = CallCell.keep(90, CallCell.site(bootstrapHandle(), MethodHandles.lookup(), "10upon9", methodType20()), null);
            } catch (LinkageError e) {
                cell = CallCell.keep(90, null, e);
            }
        }
        try {
            ((CallSite) cell.get()).getTarget().invokeExact(arg0, arg1, arg2);
        } catch (Throwable thrown) {
            throw CallCell.pass(thrown);
        }
    }

    private static String callSite90(Object arg0) {
        CallCell cell = CallCell.cells.get(91);
        if (cell == null) {
            try {
                cell = CallCell.keep(91, CallCell.site(bootstrapHandle(), MethodHandles.lookup(), "-1j9an8p", methodType2()), null);
            } catch (LinkageError e) {
                cell = CallCell.keep(91, null, e);
            }
        }
        try {
            return (String) ((CallSite) cell.get()).getTarget().invokeExact(arg0);
        } catch (Throwable thrown) {
            throw CallCell.pass(thrown);
        }
    }

    private static Integer callSite91(int arg0) {
        CallCell cell = CallCell.cells.get(92);
        if (cell == null) {
            try {
                cell = CallCell.keep(92, CallCell.site(bootstrapHandle(), MethodHandles.lookup(), "idvluc", methodType21()), null);
            } catch (LinkageError e) {
                cell = CallCell.keep(92, null, e);
            }
        }
        try {
            return (Integer) ((CallSite) cell.get()).getTarget().invokeExact(arg0);
        } catch (Throwable thrown) {
            throw CallCell.pass(thrown);
        }
    }

    private static int callSite92(Object arg0, Object arg1) {
        CallCell cell = CallCell.cells.get(93);
        if (cell == null) {
            try {
                cell = CallCell.keep(93, CallCell.site(bootstrapHandle(), MethodHandles.lookup(), "-1mkos1k", methodType18()), null);
            } catch (LinkageError e) {
                cell = CallCell.keep(93, null, e);
            }
        }
        try {
            return (int) ((CallSite) cell.get()).getTarget().invokeExact(arg0, arg1);
        } catch (Throwable thrown) {
            throw CallCell.pass(thrown);
        }
    }

    private static String callSite93(Object arg0) {
        CallCell cell = CallCell.cells.get(94);
        if (cell == null) {
            try {
                cell = CallCell.keep(94, CallCell.site(bootstrapHandle(), MethodHandles.lookup(), "-1j9an8p", methodType2()), null);
            } catch (LinkageError e) {
                cell = CallCell.keep(94, null, e);
            }
        }
        try {
            return (String) ((CallSite) cell.get()).getTarget().invokeExact(arg0);
        } catch (Throwable thrown) {
            throw CallCell.pass(thrown);
        }
    }

    private static int callSite94(Object arg0, Object arg1) {
        CallCell cell = CallCell.cells.get(95);
        if (cell == null) {
            try {
                cell = CallCell.keep(95, CallCell.site(bootstrapHandle(), MethodHandles.lookup(), "-1mkos1k", methodType18()), null);
            } catch (LinkageError e) {
                cell = CallCell.keep(95, null, e);
            }
        }
        try {
            return (int) ((CallSite) cell.get()).getTarget().invokeExact(arg0, arg1);
        } catch (Throwable thrown) {
            throw CallCell.pass(thrown);
        }
    }

    private static String callSite95(Object arg0) {
        CallCell cell = CallCell.cells.get(96);
        if (cell == null) {
            try {
                cell = CallCell.keep(96, CallCell.site(bootstrapHandle(), MethodHandles.lookup(), "-1j9an8p", methodType2()), null);
            } catch (LinkageError e) {
                cell = CallCell.keep(96, null, e);
            }
        }
        try {
            return (String) ((CallSite) cell.get()).getTarget().invokeExact(arg0);
        } catch (Throwable thrown) {
            throw CallCell.pass(thrown);
        }
    }

    private static MainPlugin callSite96() {
        CallCell cell = CallCell.cells.get(97);
        if (cell == null) {
            try {
                cell = CallCell.keep(97, CallCell.site(bootstrapHandle(), MethodHandles.lookup(), "101ebcp", methodType22()), null);
            } catch (LinkageError e) {
                cell = CallCell.keep(97, null, e);
            }
        }
        try {
            return (MainPlugin) ((CallSite) cell.get()).getTarget().invokeExact();
        } catch (Throwable thrown) {
            throw CallCell.pass(thrown);
        }
    }

    private static BukkitScheduler callSite97() {
        CallCell cell = CallCell.cells.get(98);
        if (cell == null) {
            try {
                cell = CallCell.keep(98, CallCell.site(bootstrapHandle(), MethodHandles.lookup(), "-1kois34", methodType23()), null);
            } catch (LinkageError e) {
                cell = CallCell.keep(98, null, e);
            }
        }
        try {
            return (BukkitScheduler) ((CallSite) cell.get()).getTarget().invokeExact();
        } catch (Throwable thrown) {
            throw CallCell.pass(thrown);
        }
    }

    private static void callSite98(Object arg0) {
        CallCell cell = CallCell.cells.get(99);
        if (cell == null) {
            try {
                cell = CallCell.keep(99, CallCell.site(bootstrapHandle(), MethodHandles.lookup(), "4edlas", methodType12()), null);
            } catch (LinkageError e) {
                cell = CallCell.keep(99, null, e);
            }
        }
        try {
            ((CallSite) cell.get()).getTarget().invokeExact(arg0);
        } catch (Throwable thrown) {
            throw CallCell.pass(thrown);
        }
    }

    private static void callSite99(Object arg0) {
        CallCell cell = CallCell.cells.get(100);
        if (cell == null) {
            try {
                cell = CallCell.keep(100, CallCell.site(bootstrapHandle(), MethodHandles.lookup(), "-bk9j4s", methodType12()), null);
            } catch (LinkageError e) {
                cell = CallCell.keep(100, null, e);
            }
        }
        try {
            ((CallSite) cell.get()).getTarget().invokeExact(arg0);
        } catch (Throwable thrown) {
            throw CallCell.pass(thrown);
        }
    }

    private static boolean callSite100(Object arg0, Object arg1) {
        CallCell cell = CallCell.cells.get(101);
        if (cell == null) {
            try {
                cell = CallCell.keep(101, CallCell.site(bootstrapHandle(), MethodHandles.lookup(), "16e7ak", methodType6()), null);
            } catch (LinkageError e) {
                cell = CallCell.keep(101, null, e);
            }
        }
        try {
            return (boolean) ((CallSite) cell.get()).getTarget().invokeExact(arg0, arg1);
        } catch (Throwable thrown) {
            throw CallCell.pass(thrown);
        }
    }

    private static Player callSite101(Object arg0) {
        CallCell cell = CallCell.cells.get(102);
        if (cell == null) {
            try {
                cell = CallCell.keep(102, CallCell.site(bootstrapHandle(), MethodHandles.lookup(), "-1s1v7un", methodType7()), null);
            } catch (LinkageError e) {
                cell = CallCell.keep(102, null, e);
            }
        }
        try {
            return (Player) ((CallSite) cell.get()).getTarget().invokeExact(arg0);
        } catch (Throwable thrown) {
            throw CallCell.pass(thrown);
        }
    }

    private static MainPlugin callSite102() {
        CallCell cell = CallCell.cells.get(103);
        if (cell == null) {
            try {
                cell = CallCell.keep(103, CallCell.site(bootstrapHandle(), MethodHandles.lookup(), "101ebcp", methodType22()), null);
            } catch (LinkageError e) {
                cell = CallCell.keep(103, null, e);
            }
        }
        try {
            return (MainPlugin) ((CallSite) cell.get()).getTarget().invokeExact();
        } catch (Throwable thrown) {
            throw CallCell.pass(thrown);
        }
    }

    private static BukkitScheduler callSite103() {
        CallCell cell = CallCell.cells.get(104);
        if (cell == null) {
            try {
                cell = CallCell.keep(104, CallCell.site(bootstrapHandle(), MethodHandles.lookup(), "-1kois34", methodType23()), null);
            } catch (LinkageError e) {
                cell = CallCell.keep(104, null, e);
            }
        }
        try {
            return (BukkitScheduler) ((CallSite) cell.get()).getTarget().invokeExact();
        } catch (Throwable thrown) {
            throw CallCell.pass(thrown);
        }
    }

    private static void callSite104(Object arg0) {
        CallCell cell = CallCell.cells.get(105);
        if (cell == null) {
            try {
                cell = CallCell.keep(105, CallCell.site(bootstrapHandle(), MethodHandles.lookup(), "4edlas", methodType12()), null);
            } catch (LinkageError e) {
                cell = CallCell.keep(105, null, e);
            }
        }
        try {
            ((CallSite) cell.get()).getTarget().invokeExact(arg0);
        } catch (Throwable thrown) {
            throw CallCell.pass(thrown);
        }
    }

    private static char callSite105(Object arg0, int arg1) {
        CallCell cell = CallCell.cells.get(106);
        if (cell == null) {
            try {
                cell = CallCell.keep(106, CallCell.site(bootstrapHandle(), MethodHandles.lookup(), "1tfv2fh", methodType5()), null);
            } catch (LinkageError e) {
                cell = CallCell.keep(106, null, e);
            }
        }
        try {
            return (char) ((CallSite) cell.get()).getTarget().invokeExact(arg0, arg1);
        } catch (Throwable thrown) {
            throw CallCell.pass(thrown);
        }
    }

    private static int callSite106(Object arg0) {
        CallCell cell = CallCell.cells.get(107);
        if (cell == null) {
            try {
                cell = CallCell.keep(107, CallCell.site(bootstrapHandle(), MethodHandles.lookup(), "-87mth4", methodType3()), null);
            } catch (LinkageError e) {
                cell = CallCell.keep(107, null, e);
            }
        }
        try {
            return (int) ((CallSite) cell.get()).getTarget().invokeExact(arg0);
        } catch (Throwable thrown) {
            throw CallCell.pass(thrown);
        }
    }

    private static String callSite107(Object arg0) {
        CallCell cell = CallCell.cells.get(108);
        if (cell == null) {
            try {
                cell = CallCell.keep(108, CallCell.site(bootstrapHandle(), MethodHandles.lookup(), "-1ls93np", methodType2()), null);
            } catch (LinkageError e) {
                cell = CallCell.keep(108, null, e);
            }
        }
        try {
            return (String) ((CallSite) cell.get()).getTarget().invokeExact(arg0);
        } catch (Throwable thrown) {
            throw CallCell.pass(thrown);
        }
    }

    private static String callSite108(Object arg0) {
        CallCell cell = CallCell.cells.get(109);
        if (cell == null) {
            try {
                cell = CallCell.keep(109, CallCell.site(bootstrapHandle(), MethodHandles.lookup(), "-1pp9gel", methodType2()), null);
            } catch (LinkageError e) {
                cell = CallCell.keep(109, null, e);
            }
        }
        try {
            return (String) ((CallSite) cell.get()).getTarget().invokeExact(arg0);
        } catch (Throwable thrown) {
            throw CallCell.pass(thrown);
        }
    }

    private static String callSite109(Object arg0) {
        CallCell cell = CallCell.cells.get(110);
        if (cell == null) {
            try {
                cell = CallCell.keep(110, CallCell.site(bootstrapHandle(), MethodHandles.lookup(), "-1ls93np", methodType2()), null);
            } catch (LinkageError e) {
                cell = CallCell.keep(110, null, e);
            }
        }
        try {
            return (String) ((CallSite) cell.get()).getTarget().invokeExact(arg0);
        } catch (Throwable thrown) {
            throw CallCell.pass(thrown);
        }
    }

    private static String callSite110(Object arg0) {
        CallCell cell = CallCell.cells.get(111);
        if (cell == null) {
            try {
                cell = CallCell.keep(111, CallCell.site(bootstrapHandle(), MethodHandles.lookup(), "-1pp9gel", methodType2()), null);
            } catch (LinkageError e) {
                cell = CallCell.keep(111, null, e);
            }
        }
        try {
            return (String) ((CallSite) cell.get()).getTarget().invokeExact(arg0);
        } catch (Throwable thrown) {
            throw CallCell.pass(thrown);
        }
    }

    private static final class CallCell {
        static final AtomicReferenceArray<CallCell> cells = new AtomicReferenceArray<>(112);
        final Object value;
        final LinkageError error;

        CallCell(Object value, LinkageError error) {
            this.value = value;
            this.error = error;
        }

        static CallCell keep(int id, Object value, LinkageError error) {
            cells.compareAndSet(id, null, new CallCell(value, error));
            return cells.get(id);
        }

        Object get() {
            if (error != null) {
                throw error;
            }
            return value;
        }

        static Object site(MethodHandle bootstrap, Object... info) {
            try {
                Object value = bootstrap.invokeWithArguments(info);
                if (!(value instanceof CallSite)) {
                    throw new ClassCastException();
                }
                if (!((CallSite) value).getTarget().type().equals(info[2])) {
                    throw new WrongMethodTypeException();
                }
                return value;
            } catch (Error e) {
                throw e;
            } catch (Throwable t) {
                throw new BootstrapMethodError(t);
            }
        }

        static Object constant(MethodHandle bootstrap, Object... info) {
            try {
                if (bootstrap.type().parameterCount() < 2 || bootstrap.type().parameterType(0) != MethodHandles.Lookup.class) {
                    throw new BootstrapMethodError();
                }
                return MethodHandles.identity((Class<?>) info[2]).invoke(bootstrap.invokeWithArguments(info));
            } catch (Error e) {
                throw e;
            } catch (Throwable t) {
                throw new BootstrapMethodError(t);
            }
        }

        static LinkageError failure(ReflectiveOperationException e) {
            if (e.getCause() instanceof LinkageError) {
                return (LinkageError) e.getCause();
            }
            LinkageError value = new IncompatibleClassChangeError(e.getMessage());
            if (e instanceof IllegalAccessException) {
                value = new IllegalAccessError(e.getMessage());
            }
            if (e instanceof NoSuchMethodException) {
                value = new NoSuchMethodError(e.getMessage());
            }
            if (e instanceof NoSuchFieldException) {
                value = new NoSuchFieldError(e.getMessage());
            }
            value.initCause(e.getCause() == null ? e : e.getCause());
            return value;
        }

        static <T extends Throwable> RuntimeException pass(Throwable t) throws T {
            throw (T) t;
        }
    }
    private static String[] strings;

    // Unpacks the two XOR-masked strings of this class and stores them in the string table.
    static {
        char[] chars = (char[]) callSite0(EncodedText.load(""));
        int length = chars.length;
        int index = 0;
        while (index < length) {
            chars[index] = (char) (chars[index] ^ switch (index % 7) {
                case 0 -> 121;
                case 1 -> 89;
                case 2 -> 43;
                case 3 -> 20;
                case 4 -> 99;
                case 5 -> 58;
                default -> 113;
            });
            index++;
        }

        String packed = callSite1(new String(chars));
        String[] table = new String[2];
        int count = 0;
        int packedLength = callSite2(packed);
        char partLength = '\u000f';
        int start = -1;
        while (true) {
            start++;
            char[] part = (char[]) callSite3(callSite4(packed, start, Math.min(start + partLength, packedLength)));
            int partSize = part.length;
            for (int i = 0; partSize > i; i++) {
                part[i] = (char) (part[i] ^ switch (i % 7) {
                    case 0 -> 100;
                    case 1 -> 80;
                    case 2 -> 125;
                    case 3 -> 117;
                    case 4 -> 125;
                    case 5 -> 69;
                    default -> 119;
                });
            }
            table[count++] = callSite5(new String(part));
            if ((start += partLength) >= packedLength) {
                ReflectiveLinker.setStaticField(1690668771, table);
                break;
            }
            partLength = callSite6(packed, start);
        }
    }
}
