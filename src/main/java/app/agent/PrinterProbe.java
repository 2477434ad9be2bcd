/*
 * Collects identifying details for one network device through three separate probes, each with 800
 * ms connect and read timeouts. queryStatus exchanges single bytes over a raw TCP connection on
 * the given port. fetchHttpTitle sends an HTTP/1.0 GET to port 80 and hands the page to
 * extractMacAddress. querySnmp sends UDP requests through sendSnmpRequest, which shares one
 * request counter per call. queryStatus and querySnmp wrap what they find in a DeviceFingerprint.
 * A host:port whose status reply was wrong is remembered in unreachableHosts, so queryStatus skips
 * it from then on.
 */
package app.agent;

import kotlin.Pair;
import app.printer.TwoValueAction;
import app.printer.ItemSelector;
import kotlin.text.StringsKt;
import kotlin.text.Regex;
import kotlin.text.Charsets;
import kotlin.jvm.internal.Ref;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.SocketTimeoutException;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Queries a discovered network device for identifying details: a direct ESC/POS status query,
 * the embedded web server's index page, and SNMP.
 */
public final class PrinterProbe {

    /**
     * Shared instance. Every method in this class is static, so it carries no state of its own.
     */
    public static final PrinterProbe INSTANCE = new PrinterProbe();

    /** host:port pairs that gave no valid ESC/POS status reply; later queries skip them. */
    public static final ConcurrentHashMap.KeySetView unreachableHosts =
            ConcurrentHashMap.newKeySet();

    /**
     * Pattern scanned by extractMacAddress; capture group 1 of a match is the candidate value.
     */
    public static final Regex EMPTY_INFO = new Regex("");

    /**
     * Returns null for a cached host or a bad first reply. A failed connect is not caught: it
     * propagates as an IOException and does not add the host to unreachableHosts.
     */
    public static DeviceFingerprint queryStatus(String host, int port) throws IOException {
        String hostKey = host + ":" + port;
        // The key format must match the one added at the failure branch below, or the cache never
        // hits.
        if (unreachableHosts.contains(hostKey)) return null;
        try (Socket socket = new Socket()) {
            socket.connect(new InetSocketAddress(host, port), 800);
            // Each read waits at most 800 ms. readByte turns a timeout into null instead of an
            // exception.
            socket.setSoTimeout(800);
            OutputStream outputStream = socket.getOutputStream();
            InputStream inputStream = socket.getInputStream();
            outputStream.write(new byte[] {});
            outputStream.flush();
            byte[] query = EscPosStatus.paperStatusQuery;
            // A missing or non-status first reply marks the host, so later calls return null
            // without connecting.
            if (!EscPosStatus.isStatusResponse(readByte(inputStream))) {
                unreachableHosts.add(host + ":" + port);
                return null;
            }
            outputStream.write(new byte[] {});
            outputStream.flush();
            // May be null on timeout. In that case reported stays null and only the text block can
            // fill the fingerprint.
            Number modelStatus = readByte(inputStream);
            outputStream.write(new byte[] {});
            outputStream.flush();
            Integer printerIdReply = readByte(inputStream);
            String extracted = null;
            // A reply of 95 is followed by a NUL-terminated text block (read at most 40 chars).
            if (printerIdReply != null && printerIdReply == 95) {
                StringBuilder accumulator = new StringBuilder();
                // Reading stops at 40 characters, at a NUL byte, or when readByte returns null.
                while (accumulator.length() < 40) {
                    Integer value = readByte(inputStream);
                    if (value == null) break;
                    int b = value;
                    if (b == 0) break;
                    Appendable text = accumulator;
                    // Each value is 0–255. Casting it to char and encoding as ISO-8859-1 gives
                    // back the same byte, so the text block's raw bytes reach extractPrintableText
                    // unchanged.
                    char c = (char) b;
                    text.append(c);
                }
                String string = accumulator.toString();
                Charset charset = Charsets.ISO_8859_1;
                byte[] bytes = string.getBytes(charset);
                extracted = extractPrintableText(bytes);
            }
            String reported = null;
            // Two upper-case hex digits, zero-padded: a reply of 7 gives "ESC/POS model 07", and
            // 32 gives "ESC/POS model 20".
            if (modelStatus != null) reported = String.format("ESC/POS model %02X", Arrays.copyOf(new Object[]{Integer.valueOf(modelStatus.intValue())}, 1));
            return new DeviceFingerprint(null, extracted, reported);
        }
    }

    /** Reads one raw byte from a printer status reply; null on timeout or end of stream. */
    public static final Integer readByte(InputStream stream) throws IOException {
        // read() gives 0–255 or -1 at end of stream. IOExceptions other than a timeout propagate
        // to the caller.
        try {
            Integer value = stream.read();
            if (value.intValue() >= 0) {
                return value;
            }
        } catch (SocketTimeoutException ignored) {
        }
        return null;
    }

    public static String fetchHttpTitle(String host) throws IOException {
        try (Socket socket = new Socket()) {
            socket.connect(new InetSocketAddress(host, 80), 800);
            socket.setSoTimeout(800);
            OutputStream outputStream = socket.getOutputStream();
            // Connection: close lets the server end the stream after the response, so the read
            // loop usually sees -1 rather than waiting out the deadline.
            String requestLine = "GET / HTTP/1.0\r\nHost: " + host + "\r\nConnection: close\r\n\r\n";
            Charset charset = Charsets.UTF_8;
            byte[] bytes = requestLine.getBytes(charset);
            outputStream.write(bytes);
            outputStream.flush();
            ByteArrayOutputStream response = new ByteArrayOutputStream();
            byte[] chunk = new byte[4096];
            int bytesRead;
            // Read at most 64 KiB, for at most two seconds.
            long deadline = System.currentTimeMillis() + 2000L;
            try {
                // The size is checked before each read, so up to 4095 bytes past 64 KiB can be
                // kept. At 65535 bytes, one more full chunk makes 69631.
                while (response.size() < 65536 && System.currentTimeMillis() < deadline) {
                    bytesRead = socket.getInputStream().read(chunk);
                    if (bytesRead < 0) break;
                    response.write(chunk, 0, bytesRead);
                }
            } catch (IOException ignored) {
            }
            byte[] array = response.toByteArray();
            // ISO-8859-1 maps every byte to exactly one char, so no byte of the response is
            // dropped or replaced.
            Charset charset2 = Charsets.ISO_8859_1;
            return extractMacAddress(new String(array, charset2));
        }
    }

    /**
     * Returns group 1 of the first {@link #EMPTY_INFO} match in {@code page}, upper-cased with
     * '-' turned into ':', skipping excluded values; null if none.
     */
    public static String extractMacAddress(String page) {
        Regex pattern = EMPTY_INFO;
        int i = 0;
        if (i < 0 || i > page.length()) {
            throw new IndexOutOfBoundsException("Start index out of bounds: " + i + ", input length: " + page.length());
        }
        TwoValueAction input = new TwoValueAction(0, pattern, page);
        U1.h_2 nextFunction = U1.h_2.l;
        Iterator iterator = new T1.d_2(1, nextFunction, input).iterator();
        while (iterator.hasNext()) {
            U1.f_2 match = (U1.f_2) iterator.next();
            if (match.c == null) {
                match.c = new U1.e_2(match);
            }
            U1.e_2 groups = match.c;
            String group = (String) groups.get(1);
            // Locale.ROOT keeps upper-casing the same on every system locale. A group
            // "aa-bb-cc-dd-ee-ff" becomes "AA:BB:CC:DD:EE:FF".
            Locale locale = Locale.ROOT;
            String upperCase = group.toUpperCase(locale);
            String address = upperCase.replace('-', ':');
            if (!"".equals(address) && !"".equals(address)) return address;
        }
        return null;
    }

    /** Keeps printable ASCII from a binary printer reply, trimmed and cut to 80 characters. */
    public static String extractPrintableText(byte[] data) throws IOException {
        Charset charset = Charsets.ISO_8859_1;
        String text = new String(data, charset);
        int length = text.length();
        StringBuilder sb = new StringBuilder();
        int i = 0;
        while (i < length) {
            char c = text.charAt(i);
            // Keeps code points 0x20–0x7E. For example, the bytes 0x1B 'A' 'B' 0x00 yield "AB".
            if (('!' <= c && c < 127) || c == ' ') {
                sb.append(c);
            }
            i++;
        }
        String trimmed = StringsKt.trim(sb.toString()).toString();
        String truncate = StringsKt.take(trimmed, 80);
        // Input with no printable characters, or only spaces, returns null rather than an empty
        // string.
        return truncate.length() == 0 ? null : truncate;
    }

    /**
     * Returns null when the first request gets no usable reply. The second request only adds a
     * name if it answers. The walk only adds a MAC if it finds one.
     */
    public static DeviceFingerprint querySnmp(String host) throws IOException {
        try (DatagramSocket socket = new DatagramSocket()) {
            socket.setSoTimeout(800);
            InetAddress address = InetAddress.getByName(host);
            Ref.IntRef requestCounter = new Ref.IntRef();
            // Starts at 1. sendSnmpRequest post-increments it, so every request in this call gets
            // a distinct id.
            requestCounter.element = 1;
            Pair firstResponse = sendSnmpRequest(requestCounter, socket, address, 160, "");
            String mac = null;
            if (firstResponse == null) return null;
            String model = extractPrintableText((byte[]) firstResponse.getSecond());
            Pair secondResponse = sendSnmpRequest(requestCounter, socket, address, 160, "");
            String name = null;
            if (secondResponse != null) {
                byte[] second = (byte[]) secondResponse.getSecond();
                if (second != null) name = extractPrintableText(second);
            }
            // GETNEXT walk (at most 8 steps) until a non-zero 6-byte value turns up.
            String nextOid = "";
            walk:
            for (int depth = 0; depth < 8; depth++) {
                Pair oidEntry = sendSnmpRequest(requestCounter, socket, address, 161, nextOid);
                if (oidEntry == null) break;
                // Each step asks for the OID after the one just returned, so the walk moves
                // forward through the agent's tree.
                nextOid = (String) oidEntry.getFirst();
                byte[] value = (byte[]) oidEntry.getSecond();
                // The walk ends as soon as a reply's OID falls outside the walk's prefix.
                if (!StringsKt.startsWith(nextOid, "", false)) break;
                // Only six-byte values count, and all-zero ones are skipped. The first match is
                // joined with ':' through ItemSelector(8) with no length limit, and the walk ends.
                if (value.length == 6) {
                    for (byte it : value) {
                        if (it != 0) {
                            mac = ArraysKt.joinToString(value, ":", "", "", -1, "...", new ItemSelector(8));
                            break walk;
                        }
                    }
                }
            }
            // mac is still null if the walk ran out, left the prefix, or got no reply.
            return new DeviceFingerprint(mac, name, model);
        }
    }

    /**
     * Sends one BER-encoded SNMP request (version field 0, community "public", PDU type
     * {@code pduType}) for {@code oid} and returns the parsed reply; null on timeout, an
     * unparsable reply, or (for type 160) a reply for another OID.
     */
    public static final Pair sendSnmpRequest(Ref.IntRef requestCounter, DatagramSocket socket,
            InetAddress address, int pduType, String oid) throws IOException {
        // The first call on a fresh counter uses id 1 and leaves the counter at 2.
        int requestId = requestCounter.element++;
        Iterable parts = StringsKt.split(oid, new char[] {}, false, 0);
        ArrayList arcs = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(parts, 10));
        for (String part : (Iterable<String>) parts) {
            // A non-numeric part throws NumberFormatException. An OID with fewer than two arcs
            // fails at arcs.get(1) below.
            arcs.add(Long.valueOf(Long.parseLong(part)));
        }
        // OID encoding: the first two arcs share one byte, the rest are base-128 with a continuation bit.
        ByteArrayOutputStream encoded = new ByteArrayOutputStream();
        // For 1.3.6 the first byte is 1*40+3 = 43, and 6 then follows as its own byte.
        long firstArc = ((Number) arcs.get(0)).longValue() * 40;
        encoded.write((int) (((Number) arcs.get(1)).longValue() + firstArc));
        int remaining = arcs.size() - 2;
        List rest;
        if (remaining <= 0) {
            rest = CollectionsKt.emptyList();
        } else if (remaining == 1) {
            rest = CollectionsKt.listOf(CollectionsKt.last(arcs));
        } else {
            ArrayList tail = new ArrayList<>(remaining);
            rest = tail;
            int size = arcs.size();
            for (int k = 2; k < size; k++) {
                tail.add(arcs.get(k));
            }
        }
        for (Number number : (List<Number>) rest) {
            long value = number.longValue();
            ArrayList septets = new ArrayList<>();
            // Septets are collected least significant first. Arc 300 gives 44, then 2, and is
            // written as 0x82 0x2C, with the high bit set on every byte but the last.
            do {
                septets.add(Integer.valueOf((int) (0x7fL & value)));
                value >>= 7;
            } while (value > 0L);
            for (int k = septets.size() - 1; k >= 0; k--) {
                encoded.write((k > 0 ? 128 : 0) | ((Number) septets.get(k)).intValue());
            }
        }
        byte[] oidBytes = encoded.toByteArray();
        // A BER SEQUENCE (tag 48) holding the OBJECT IDENTIFIER (tag 6) followed by the value
        // bytes.
        byte[] varBind = Ber.element(48, ArraysKt.plus(Ber.element(6, oidBytes), new byte[] {}));
        // The PDU holds the request id followed by two zero INTEGERs, the SNMP error-status and
        // error-index fields.
        byte[] pdu = Ber.element(pduType,
                ArraysKt.plus(ArraysKt.plus(ArraysKt.plus(Ber.integer(requestId), Ber.integer(0)), Ber.integer(0)), Ber.element(48, varBind)));
        byte[] version = Ber.integer(0);
        byte[] community = "public".getBytes(Charsets.UTF_8);
        byte[] message = Ber.element(48, ArraysKt.plus(ArraysKt.plus(version, Ber.element(4, community)), pdu));
        // Port 161 is the standard SNMP agent port.
        socket.send(new DatagramPacket(message, message.length, address, 161));
        byte[] buffer = new byte[1500];
        DatagramPacket packet = new DatagramPacket(buffer, 1500);
        try {
            socket.receive(packet);
            // Bytes past 1500 in a larger datagram are lost. The copy keeps only the bytes
            // actually received.
            byte[] reply = Arrays.copyOf(buffer, packet.getLength());
            Pair parsed = Ber.firstBinding(reply);
            if (parsed != null) {
                // A type-160 reply must echo the requested OID. Other types, such as the walk's
                // type-161 steps, return whatever OID comes back, because the walk needs the next
                // OID.
                if (pduType == 160 && !oid.equals(parsed.getFirst())) {
                    return null;
                }
                return parsed;
            }
        } catch (SocketTimeoutException ignored) {
        }
        return null;
    }
}
