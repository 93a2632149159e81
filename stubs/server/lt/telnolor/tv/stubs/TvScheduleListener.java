/*
 * Stand-in for the listener of a TPV television (a device, which can't be had): it accepts on
 * 127.0.0.1:5000, as DeviceSocketSender expects, and prints each frame it gets in hex. A frame's
 * first byte is its length (13 for a schedule, 6 for standby).
 *
 * Start: TvScheduleListener [port]
 */
package lt.telnolor.tv.stubs;

import java.io.DataInputStream;
import java.io.EOFException;
import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

/**
 * A daemon thread serves one connection at a time, queueing each length-prefixed frame whole until
 * a zero length byte or end of stream, then accepts the next; main takes from that queue, and
 * close ends the accept loop.
 */
public class TvScheduleListener {

    /** The frames received so far, in order. */
    public final BlockingQueue<byte[]> frames = new LinkedBlockingQueue<>();
    private final ServerSocket server;

    public TvScheduleListener(int port) throws IOException {
        server = new ServerSocket(port, 50, InetAddress.getByName("127.0.0.1"));
        Thread accept = new Thread(this::accept, "tv-schedule-listener");
        accept.setDaemon(true);
        accept.start();
    }

    public static void main(String[] args) throws IOException, InterruptedException {
        TvScheduleListener listener = new TvScheduleListener(args.length > 0 ? Integer.parseInt(args[0]) : 5000);
        System.out.println("TV listener stand-in on 127.0.0.1:" + listener.server.getLocalPort());
        while (true) {
            byte[] frame = listener.frames.take();
            StringBuilder hex = new StringBuilder();
            for (byte b : frame) {
                hex.append(String.format("%02X ", b));
            }
            System.out.println("frame: " + hex.toString().trim());
        }
    }

    private void accept() {
        while (!server.isClosed()) {
            try (Socket socket = server.accept(); DataInputStream in = new DataInputStream(socket.getInputStream())) {
                while (true) {
                    int length = in.read();
                    if (length <= 0) {
                        break;
                    }
                    byte[] frame = new byte[length];
                    frame[0] = (byte) length;
                    in.readFully(frame, 1, length - 1);
                    frames.add(frame);
                }
            } catch (EOFException e) {
                // the sender closed in the middle of a frame
            } catch (IOException e) {
                if (!server.isClosed()) {
                    e.printStackTrace();
                }
            }
        }
    }

    public void close() throws IOException {
        server.close();
    }
}
