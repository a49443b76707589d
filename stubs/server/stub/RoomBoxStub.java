package stub;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * Stand-in for the room's controller box (the device CenterService reaches over TCP), which is not
 * rebuilt here. It reads the app's 15-byte command frames (7E 0F type body[11] EF), keeps the room
 * state that the app reads, changes it as the commands say, and answers each command with a
 * 20-byte status frame (7E 14, 13 state bytes, its IPv4 address, EF). The online-music panel
 * command 0x36 is also answered with the Bluetooth-password frame (7E FF 00 00, four password
 * characters, its IPv4 address, EF).
 *
 * Start: java -cp target/test-classes stub.RoomBoxStub [port] [bluetooth password]
 */
public final class RoomBoxStub {
    static final int MAC_POWER = 0, CHANNEL = 1, MUTE = 2, VOLUME = 3, MUSIC_TYPE = 4, LIGHT01 = 5,
            AIR_POWER = 9, AIR_MODEL = 10, AIR_WIND = 11, TEMP = 12;

    /** macPower, channel, mute, volume, musicType, light01-04, airPower, airModel, airWind, temp */
    private final int[] state = {0, 2, 0, 50, 0, 0, 0, 0, 0, 0, 0, 0, 24};
    private final List<Integer> commands = new ArrayList<>();
    private final String bluetoothPassword;
    private ServerSocket server;

    public RoomBoxStub(String bluetoothPassword) {
        this.bluetoothPassword = bluetoothPassword;
    }

    /** The command types received so far, oldest first. */
    public synchronized List<Integer> commands() {
        return new ArrayList<>(commands);
    }

    public void start(int port) throws IOException {
        server = new ServerSocket(port, 50, InetAddress.getByName("127.0.0.1"));
        Thread accept = new Thread(() -> {
            while (!server.isClosed()) {
                try {
                    Socket socket = server.accept();
                    Thread t = new Thread(() -> serve(socket));
                    t.setDaemon(true);
                    t.start();
                } catch (IOException e) {
                    return;
                }
            }
        });
        accept.setDaemon(true);
        accept.start();
    }

    private void serve(Socket socket) {
        try (Socket s = socket) {
            s.setTcpNoDelay(true);
            DataInputStream in = new DataInputStream(s.getInputStream());
            OutputStream out = s.getOutputStream();
            byte[] frame = new byte[15];
            while (true) {
                int head = in.read();
                if (head == -1) {
                    return;
                }
                if (head != 0x7E) {
                    continue;
                }
                frame[0] = (byte) head;
                in.readFully(frame, 1, 14);
                if (frame[1] != 0x0F || (frame[14] & 0xFF) != 0xEF) {
                    continue;
                }
                int type = frame[2] & 0xFF;
                byte[] ip = s.getLocalAddress().getAddress();
                synchronized (this) {
                    commands.add(type);
                    apply(type);
                    System.out.printf("command 0x%02x from %s%n", type, new String(frame, 3, 11).trim());
                }
                if (type == 0x36) {
                    byte[] pwd = bluetoothPassword.getBytes();
                    send(out, new byte[]{0x7E, (byte) 0xFF, 0, 0, pwd[0], pwd[1], pwd[2], pwd[3],
                            ip[0], ip[1], ip[2], ip[3], (byte) 0xEF});
                }
                send(out, statusFrame(ip));
            }
        } catch (IOException | InterruptedException e) {
            System.out.println("connection closed: " + e.getMessage());
        }
    }

    /** Writes one frame, then pauses, so that the app reads each frame on its own. */
    private static void send(OutputStream out, byte[] frame) throws IOException, InterruptedException {
        out.write(frame);
        out.flush();
        Thread.sleep(100);
    }

    private synchronized byte[] statusFrame(byte[] ip) {
        byte[] f = new byte[20];
        f[0] = 0x7E;
        f[1] = 0x14;
        for (int i = 0; i < state.length; i++) {
            f[2 + i] = (byte) state[i];
        }
        System.arraycopy(ip, 0, f, 15, 4);
        f[19] = (byte) 0xEF;
        return f;
    }

    private void apply(int type) {
        if (type >= 6 && type <= 9) {
            state[LIGHT01 + type - 6] ^= 1;
        } else if (type == 10) {
            state[AIR_POWER] ^= 1;
        } else if (type >= 11 && type <= 15) {
            state[AIR_MODEL] = type - 11;
        } else if (type >= 16 && type <= 19) {
            state[AIR_WIND] = type - 16;
        } else if (type == 20 || type == 21) {
            state[TEMP] = Math.max(16, Math.min(32, state[TEMP] + (type == 20 ? 1 : -1)));
        } else if (type == 0x1B || type == 0x28) {
            state[MAC_POWER] ^= 1;
        } else if (type == 0x1C || type == 0x29) {
            state[MUTE] ^= 1;
        } else if (type >= 0x1D && type <= 0x21) {
            state[MUSIC_TYPE] = type - 0x1D;
        } else if (type == 0x26 || type == 0x2A || type == 0x27 || type == 0x2B) {
            int step = (type == 0x26 || type == 0x2A) ? 10 : -10;
            state[VOLUME] = Math.max(0, Math.min(100, state[VOLUME] + step));
        }
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 18091;
        String pwd = args.length > 1 ? args[1] : String.format("%04d", new Random().nextInt(10000));
        new RoomBoxStub(pwd).start(port);
        System.out.println("room controller stand-in on 127.0.0.1:" + port + ", Bluetooth password " + pwd);
        try {
            Thread.currentThread().join();
        } catch (InterruptedException e) {
            return;
        }
    }
}
