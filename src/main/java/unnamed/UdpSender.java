/*
 * Sends a batch of byte arrays as UDP datagrams to one host and port through a single socket,
 * pausing between packets. interrupt sets a volatile flag that the send loop checks before each
 * packet. An interrupted send closes the socket. close is synchronized and guarded by the closed
 * flag, so repeated calls close the socket once.
 */
package unnamed;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.SocketException;
import java.net.UnknownHostException;

/**
 * UDP协议 非实时发送数据实现
 */
public class UdpSender {

    private DatagramSocket socket;
    private volatile boolean interrupted;
    private volatile boolean closed;

    public UdpSender() {
        try {
            this.socket = new DatagramSocket();
            this.interrupted = false;
            this.closed = false;
        } catch (SocketException e) {
            e.printStackTrace();
        }
    }

    public synchronized void close() {
        if (!closed) {
            socket.close();
            closed = true;
        }
    }

    @Override
    protected void finalize() throws Throwable {
        close();
        super.finalize();
    }

    public void interrupt() {
        this.interrupted = true;
    }

    public void sendData(byte[][] data, String ipStr, int port, long intervalMillis) {
        sendData(data, 0, data.length, ipStr, port, intervalMillis);
    }

    public void sendData(byte[][] data, int fistIndex, int size, String ipStr, int port, long intervalMillis) {
        // A null or empty batch returns at once, before any lookup or pause.
        if (data == null || data.length <= 0) {
            return;
        }
        // Sends size entries starting at fistIndex; the shorter overload passes 0 and data.length
        // for the whole array.
        for (int index = fistIndex; !interrupted && index < fistIndex + size; index++) {
            // Empty entries are skipped without the pause.
            if (data[index].length == 0) {
                continue;
            }
            try {
                byte[] sendData = data[index];
                // The host is resolved again for every packet. An unknown name ends the batch and
                // marks the sender interrupted.
                InetAddress ipAddress = InetAddress.getByName(ipStr);
                DatagramPacket packet = new DatagramPacket(sendData, sendData.length, ipAddress, port);
                socket.send(packet);
            } catch (UnknownHostException e) {
                e.printStackTrace();
                interrupted = true;
                break;
            } catch (IOException e) {
                //发送包可能有异常 略过即可
            }

            try {
                // The pause follows every sent or failed packet, including the last one.
                Thread.sleep(intervalMillis);
            } catch (InterruptedException e) {
                e.printStackTrace();
                interrupted = true;
                break;
            }
        }
        // The flag is never reset, so once interrupted or after a failed lookup, the socket is
        // closed and later sends find it closed.
        if (interrupted) {
            close();
        }
    }

}
