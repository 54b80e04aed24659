/*
 * STAND-IN SERVER for the app's four back ends, none of which can be had here: statistics, A/B
 * config, IP country and the face API. One small HTTPS server on this machine answers all four with
 * the reply shapes the app's clients parse (see the hosts file and settings beside it in
 * stubs/server/resources/standin). Statistics are kept in memory and answered with the server's
 * time; the A/B config comes from ab-config.json; the IP country from settings.properties. The face
 * work itself (landmarks, scores, aged and baby faces) is what no package does: it is a plain
 * stand-in computed from the posted images. Replies that the app checks are encrypted with the
 * private half of the RSA key whose public half is the app's raw `key`.
 */
package standin;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.KeyStore;
import java.security.MessageDigest;
import java.security.PrivateKey;
import java.security.spec.PKCS8EncodedKeySpec;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executors;

import javax.crypto.Cipher;
import javax.imageio.ImageIO;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * StandInServer.start creates a single instance per JVM and returns it on every later call. The
 * constructor loads settings.properties, the RSA private key and the PKCS12 TLS key store, then
 * binds and starts the server before returning, with every path sent to handle on four daemon
 * threads. handle picks a route by path. Statistics posts are recorded as "path body" and answered
 * with plain JSON, or with 503 while statisticsDown is set. The A/B config reply is encrypted but
 * has no signature headers. The country, scan, older and baby replies go through signedReply,
 * which adds X-APP-TIMESTAMP and X-APP-SIGNATURE headers and encrypts the body. Any exception in a
 * route becomes a signed success=false reply carrying the exception message. setStatisticsDown,
 * setCountry and setTamperReplies change only the replies to later requests. babyFiles carries the
 * full image from /v1/baby/step1 to /v1/baby/step2, which fails when its babyFileName was never
 * stored.
 */
public final class StandInServer {

    private static StandInServer running;

    private final HttpsServer server;
    private final PrivateKey privateKey;
    private final Properties settings = new Properties();
    private final Gson gson = new Gson();
    /** Every statistics body received, as "path body". */
    private final List<String> statistics = new CopyOnWriteArrayList<>();
    /** Baby images made in step 1, by file name, for step 2. */
    private final Map<String, String> babyFiles = new HashMap<>();
    private volatile boolean statisticsDown;
    private volatile boolean tamperReplies;

    /** Starts the server once per JVM; later calls return the running one. */
    public static synchronized StandInServer start() throws Exception {
        if (running == null) {
            running = new StandInServer();
        }
        return running;
    }

    private StandInServer() throws Exception {
        try (InputStream in = resource("settings.properties")) {
            settings.load(in);
        }
        String pk8 = new String(readAll(resource("rsa-private.pk8.b64")), StandardCharsets.US_ASCII).trim();
        privateKey = KeyFactory.getInstance("RSA")
                .generatePrivate(new PKCS8EncodedKeySpec(Base64.getDecoder().decode(pk8)));

        char[] password = "standin".toCharArray();
        KeyStore keyStore = KeyStore.getInstance("PKCS12");
        try (InputStream in = resource("tls-server.p12")) {
            keyStore.load(in, password);
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(keyStore, password);
        SSLContext ssl = SSLContext.getInstance("TLS");
        ssl.init(kmf.getKeyManagers(), null, null);

        int port = Integer.parseInt(settings.getProperty("port", "443"));
        // Listens where the hosts file points the app's host names (a loopback address).
        server = HttpsServer.create(new InetSocketAddress(InetAddress.getByName("face.service-host.example"), port), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(ssl));
        server.setExecutor(Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "stand-in server");
            t.setDaemon(true);
            return t;
        }));
        server.createContext("/", this::handle);
        server.start();
    }

    /** The statistics bodies received on a path such as "/v1/behaviors". */
    public List<String> statisticsReceived(String path) {
        List<String> bodies = new ArrayList<>();
        for (String entry : statistics) {
            if (entry.startsWith(path + " ")) {
                bodies.add(entry.substring(path.length() + 1));
            }
        }
        return bodies;
    }

    /** While down, the statistics service answers 503, as an unreachable one would fail. */
    public void setStatisticsDown(boolean down) {
        statisticsDown = down;
    }

    /** The country the IP-country service answers from now on (settings.properties gives the first). */
    public void setCountry(String country) {
        settings.setProperty("country", country);
    }

    /** While set, checked replies carry a content MD5 that does not match their body. */
    public void setTamperReplies(boolean tamper) {
        tamperReplies = tamper;
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String body = new String(readAll(exchange.getRequestBody()), StandardCharsets.UTF_8);
        try {
            if (path.startsWith("/v1/behaviors") || path.startsWith("/v1/extension")
                    || path.startsWith("/v2/behaviors") || path.startsWith("/v2/extension")
                    || path.startsWith("/v2/ads")) {
                if (statisticsDown) {
                    reply(exchange, 503, "text/plain", "statistics down".getBytes(StandardCharsets.UTF_8));
                    return;
                }
                statistics.add(path + " " + body);
                JsonObject json = new JsonObject();
                json.addProperty("success", true);
                json.addProperty("timestamp", System.currentTimeMillis());
                reply(exchange, 200, "application/json", json.toString().getBytes(StandardCharsets.UTF_8));
            } else if (path.matches("/v2/apps/[^/]+/configs")) {
                JsonObject json = new JsonObject();
                json.addProperty("success", true);
                json.addProperty("timestamp", System.currentTimeMillis());
                json.add("data", JsonParser.parseString(
                        new String(readAll(resource("ab-config.json")), StandardCharsets.UTF_8)));
                json.addProperty("dataSignature", Integer.toHexString(json.get("data").toString().hashCode()));
                json.addProperty("same", false);
                reply(exchange, 200, "text/plain", encrypt(json.toString()).getBytes(StandardCharsets.US_ASCII));
            } else if (path.endsWith("/info/ip/country")) {
                JsonObject json = result(null);
                json.addProperty("data", settings.getProperty("country", "US"));
                signedReply(exchange, json.toString());
            } else if (path.equals("/v1/scan")) {
                JsonObject request = JsonParser.parseString(body).getAsJsonObject();
                JsonObject data = new JsonObject();
                data.add("faceList", faceList(request.getAsJsonArray("imageBase64List")));
                signedReply(exchange, result(data).toString());
            } else if (path.equals("/v1/older")) {
                JsonObject request = JsonParser.parseString(body).getAsJsonObject();
                String image = request.get("imageBase64").getAsString();
                JsonArray images = new JsonArray();
                images.add(image);
                JsonObject data = new JsonObject();
                data.add("faceList", faceList(images));
                data.addProperty("result", jpeg(aged(decode(image))));
                signedReply(exchange, result(data).toString());
            } else if (path.startsWith("/v1/baby")) {
                signedReply(exchange, result(baby(path, JsonParser.parseString(body).getAsJsonObject())).toString());
            } else {
                reply(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            }
        } catch (Exception e) {
            JsonObject json = new JsonObject();
            json.addProperty("success", false);
            json.addProperty("timestamp", System.currentTimeMillis());
            json.addProperty("message", String.valueOf(e.getMessage()));
            signedReply(exchange, json.toString());
        }
    }

    private JsonObject baby(String path, JsonObject request) throws IOException {
        JsonObject data = new JsonObject();
        if (path.equals("/v1/baby/step2")) {
            String name = request.get("babyFileName").getAsString();
            String image;
            synchronized (babyFiles) {
                image = babyFiles.get(name);
            }
            if (image == null) {
                throw new IOException("no baby image " + name);
            }
            data.addProperty("result", image);
            data.addProperty("babyFileName", name);
            return data;
        }
        BufferedImage dad = decode(request.get("templateImageBase64").getAsString());
        BufferedImage mom = decode(request.get("mergeImageBase64").getAsString());
        int sex = request.has("sex") && !request.get("sex").isJsonNull() ? request.get("sex").getAsInt() : 0;
        String full = jpeg(babyFace(dad, mom, sex));
        // The scan page plays the analysis over both parents' faces: dad's first, mom's last.
        JsonArray parents = new JsonArray();
        parents.add(request.get("templateImageBase64"));
        parents.add(request.get("mergeImageBase64"));
        data.add("faceList", faceList(parents));
        if (path.equals("/v1/baby/step1")) {
            String name = "baby_" + Integer.toHexString(full.hashCode()) + ".jpg";
            synchronized (babyFiles) {
                babyFiles.put(name, full);
            }
            data.addProperty("result", jpeg(scaled(decode(full), 8)));
            data.addProperty("babyFileName", name);
        } else {
            data.addProperty("result", full);
        }
        return data;
    }

    private JsonObject result(JsonElement data) {
        JsonObject json = new JsonObject();
        json.addProperty("success", true);
        json.addProperty("timestamp", System.currentTimeMillis());
        json.addProperty("message", "");
        json.add("data", data);
        return json;
    }

    /** A face per image: its key points, from the image's darkest spots, and a score from its light. */
    private JsonArray faceList(JsonArray images) throws IOException {
        JsonArray faces = new JsonArray();
        for (JsonElement image : images) {
            BufferedImage img = decode(image.getAsString());
            int w = img.getWidth();
            int h = img.getHeight();
            double[] stats = lightStats(img, 0, 0, w, h);
            int[] leftEye = darkest(img, w / 8, h / 4, w / 2, h / 2);
            int[] rightEye = darkest(img, w / 2, h / 4, w * 7 / 8, h / 2);
            int[] mouth = darkest(img, w / 4, h * 5 / 8, w * 3 / 4, h * 7 / 8);
            int[] nose = {(leftEye[0] + rightEye[0]) / 2, (leftEye[1] + mouth[1]) / 2};
            JsonObject root = node(nose[0], nose[1]);
            root.getAsJsonArray("nodeList").add(withOutline(node(leftEye[0], leftEye[1]), leftEye, w / 12, h / 24));
            root.getAsJsonArray("nodeList").add(withOutline(node(rightEye[0], rightEye[1]), rightEye, w / 12, h / 24));
            root.getAsJsonArray("nodeList").add(withOutline(node(mouth[0], mouth[1]), mouth, w / 8, h / 20));
            JsonObject face = new JsonObject();
            JsonArray nodes = new JsonArray();
            nodes.add(root);
            face.add("nodeList", nodes);
            // Mean light and contrast of the photo, mapped into 60..98.
            double score = 60 + 38 * Math.min(1, 0.6 * stats[0] / 255 + 0.4 * Math.min(1, stats[1] / 64));
            face.addProperty("score", Math.round(score * 10) / 10.0);
            faces.add(face);
        }
        return faces;
    }

    private static JsonObject node(int x, int y) {
        JsonObject node = new JsonObject();
        node.addProperty("x", x);
        node.addProperty("y", y);
        node.add("nodeList", new JsonArray());
        return node;
    }

    /** Four outline points around a feature, each leading on to the next level. */
    private static JsonObject withOutline(JsonObject feature, int[] at, int rx, int ry) {
        int[][] around = {{-rx, 0}, {0, -ry}, {rx, 0}, {0, ry}};
        for (int[] d : around) {
            JsonObject point = node(at[0] + d[0], at[1] + d[1]);
            point.getAsJsonArray("nodeList").add(node(at[0] + d[0] * 2, at[1] + d[1] * 2));
            feature.getAsJsonArray("nodeList").add(point);
        }
        return feature;
    }

    /** Mean and standard deviation of the light in a region. */
    private static double[] lightStats(BufferedImage img, int x0, int y0, int x1, int y1) {
        double sum = 0;
        double sq = 0;
        int n = 0;
        for (int y = y0; y < y1; y += 2) {
            for (int x = x0; x < x1; x += 2) {
                int l = light(img.getRGB(x, y));
                sum += l;
                sq += l * l;
                n++;
            }
        }
        double mean = n == 0 ? 0 : sum / n;
        return new double[]{mean, n == 0 ? 0 : Math.sqrt(Math.max(0, sq / n - mean * mean))};
    }

    /** The centre of the darkest cell of a 6 x 6 grid over a region (the first one on a tie). */
    private static int[] darkest(BufferedImage img, int x0, int y0, int x1, int y1) {
        int cw = Math.max(1, (x1 - x0) / 6);
        int ch = Math.max(1, (y1 - y0) / 6);
        int[] best = {(x0 + x1) / 2, (y0 + y1) / 2};
        double bestLight = Double.MAX_VALUE;
        for (int cy = y0; cy + ch <= y1; cy += ch) {
            for (int cx = x0; cx + cw <= x1; cx += cw) {
                double l = lightStats(img, cx, cy, cx + cw, cy + ch)[0];
                if (l < bestLight) {
                    bestLight = l;
                    best = new int[]{cx + cw / 2, cy + ch / 2};
                }
            }
        }
        return best;
    }

    private static int light(int rgb) {
        return (((rgb >> 16) & 0xff) * 299 + ((rgb >> 8) & 0xff) * 587 + (rgb & 0xff) * 114) / 1000;
    }

    /** The photo faded, greyed and warmed, with a dark vignette: an aged print of it. */
    private static BufferedImage aged(BufferedImage src) {
        int w = src.getWidth();
        int h = src.getHeight();
        BufferedImage out = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                int l = light(src.getRGB(x, y));
                double dx = (x - w / 2.0) / w;
                double dy = (y - h / 2.0) / h;
                double shade = 1 - Math.min(0.6, (dx * dx + dy * dy) * 1.6);
                int v = (int) ((l * 0.8 + 30) * shade);
                out.setRGB(x, y, new Color(clamp(v + 30), clamp(v + 12), clamp(v - 15)).getRGB());
            }
        }
        return out;
    }

    /** Both parents' photos blended, softened and brightened, tinted by the chosen sex. */
    private static BufferedImage babyFace(BufferedImage dad, BufferedImage mom, int sex) {
        int w = Math.min(dad.getWidth(), mom.getWidth());
        int h = Math.min(dad.getHeight(), mom.getHeight());
        BufferedImage a = scaledTo(dad, w, h);
        BufferedImage b = scaledTo(mom, w, h);
        BufferedImage out = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        int[] tint = sex == 1 ? new int[]{0, 6, 18} : sex == 2 ? new int[]{18, 4, 8} : new int[]{8, 8, 8};
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                Color ca = new Color(a.getRGB(x, y));
                Color cb = new Color(b.getRGB(x, y));
                out.setRGB(x, y, new Color(
                        clamp((ca.getRed() + cb.getRed()) / 2 + 25 + tint[0]),
                        clamp((ca.getGreen() + cb.getGreen()) / 2 + 25 + tint[1]),
                        clamp((ca.getBlue() + cb.getBlue()) / 2 + 25 + tint[2])).getRGB());
            }
        }
        return scaled(out, 2);
    }

    /** The image shrunk by a factor and grown back: softer, coarser. */
    private static BufferedImage scaled(BufferedImage src, int factor) {
        BufferedImage small = scaledTo(src, Math.max(1, src.getWidth() / factor), Math.max(1, src.getHeight() / factor));
        return scaledTo(small, src.getWidth(), src.getHeight());
    }

    private static BufferedImage scaledTo(BufferedImage src, int w, int h) {
        BufferedImage out = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = out.createGraphics();
        g.setRenderingHint(RenderingHints.KEY_INTERPOLATION, RenderingHints.VALUE_INTERPOLATION_BILINEAR);
        g.drawImage(src, 0, 0, w, h, null);
        g.dispose();
        return out;
    }

    private static int clamp(int v) {
        return Math.max(0, Math.min(255, v));
    }

    private static BufferedImage decode(String base64) throws IOException {
        BufferedImage img = ImageIO.read(new ByteArrayInputStream(Base64.getMimeDecoder().decode(base64)));
        if (img == null) {
            throw new IOException("not an image");
        }
        return img;
    }

    private static String jpeg(BufferedImage img) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "jpg", out);
        return Base64.getEncoder().encodeToString(out.toByteArray());
    }

    /** A reply the app checks: encrypted body, and a signature over its timestamp and MD5. */
    private void signedReply(HttpExchange exchange, String json) throws IOException {
        try {
            String timestamp = String.valueOf(System.currentTimeMillis());
            String md5 = md5(tamperReplies ? json + " " : json);
            exchange.getResponseHeaders().add("X-APP-TIMESTAMP", timestamp);
            exchange.getResponseHeaders().add("X-APP-SIGNATURE", encrypt("timestamp=" + timestamp + "&contentMd5=" + md5));
            reply(exchange, 200, "text/plain", encrypt(json).getBytes(StandardCharsets.US_ASCII));
        } catch (IOException e) {
            throw e;
        } catch (Exception e) {
            throw new IOException(e);
        }
    }

    /** Base64 of the text in 117-byte pieces, each encrypted with the private key into 128 bytes. */
    private String encrypt(String text) throws Exception {
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(Cipher.ENCRYPT_MODE, privateKey);
        byte[] plain = text.getBytes(StandardCharsets.UTF_8);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (int offset = 0; offset < plain.length; offset += 117) {
            out.write(cipher.doFinal(plain, offset, Math.min(117, plain.length - offset)));
        }
        return Base64.getEncoder().encodeToString(out.toByteArray());
    }

    private static String md5(String text) throws Exception {
        StringBuilder hex = new StringBuilder();
        for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) {
            hex.append(String.format("%02x", b & 0xff));
        }
        return hex.toString();
    }

    private static void reply(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().add("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static InputStream resource(String name) throws IOException {
        InputStream in = StandInServer.class.getResourceAsStream("/standin/" + name);
        if (in == null) {
            throw new IOException("missing stand-in resource " + name);
        }
        return in;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        try (InputStream input = in) {
            return input.readAllBytes();
        }
    }
}
