package app.agent;

import kotlin.Pair;
import java.io.ByteArrayOutputStream;
import java.math.BigInteger;
import java.util.Arrays;

/** BER (ASN.1) encoding and parsing for PrinterProbe's SNMP requests. */
public final class Ber {

    /** One BER element: the tag, the length (short form below 128, else 0x81/0x82 long form), content. */
    public static byte[] element(int tag, byte[] content) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(tag);
        int n = content.length;
        if (n < 128) {
            out.write(n);
        } else if (n < 256) {
            out.write(0x81);
            out.write(n);
        } else {
            out.write(0x82);
            out.write(n >> 8);
            out.write(n & 0xff);
        }
        out.write(content, 0, n);
        return out.toByteArray();
    }

    /** A BER INTEGER: the shortest two's-complement big-endian bytes of value. */
    public static byte[] integer(int value) {
        return element(2, BigInteger.valueOf(value).toByteArray());
    }

    /**
     * The first variable binding of an SNMP reply as (dotted OID, value content bytes); null when
     * the reply is not a well-formed message or reports an error status.
     */
    public static Pair firstBinding(byte[] reply) {
        try {
            // message SEQUENCE { version, community, PDU { request-id, error-status, error-index,
            // SEQUENCE OF varbind } }
            int[] at = {0};
            byte[] message = read(reply, at, 48);
            at[0] = 0;
            read(message, at, 2);
            read(message, at, 4);
            byte[] pdu = read(message, at, -1);
            at[0] = 0;
            read(pdu, at, 2);
            if (new BigInteger(read(pdu, at, 2)).signum() != 0) return null;
            read(pdu, at, 2);
            byte[] bindings = read(pdu, at, 48);
            at[0] = 0;
            byte[] binding = read(bindings, at, 48);
            at[0] = 0;
            byte[] oid = read(binding, at, 6);
            byte[] value = read(binding, at, -1);
            StringBuilder dotted = new StringBuilder().append((oid[0] & 0xff) / 40).append('.').append((oid[0] & 0xff) % 40);
            long arc = 0;
            for (int i = 1; i < oid.length; i++) {
                arc = (arc << 7) | (oid[i] & 0x7f);
                if ((oid[i] & 0x80) == 0) {
                    dotted.append('.').append(arc);
                    arc = 0;
                }
            }
            return new Pair(dotted.toString(), value);
        } catch (RuntimeException e) {
            // Short or garbled replies.
            return null;
        }
    }

    // The content of the element at at[0] (which moves past it); its tag must be tag unless -1.
    private static byte[] read(byte[] data, int[] at, int tag) {
        int i = at[0];
        if (tag != -1 && (data[i] & 0xff) != tag) throw new IllegalArgumentException("tag " + data[i]);
        int length = data[i + 1] & 0xff;
        i += 2;
        if (length >= 128) {
            int count = length & 0x7f;
            length = 0;
            for (int k = 0; k < count; k++) length = (length << 8) | (data[i++] & 0xff);
        }
        if (length < 0 || i + length > data.length) throw new IndexOutOfBoundsException("length " + length);
        at[0] = i + length;
        return Arrays.copyOfRange(data, i, i + length);
    }
}
