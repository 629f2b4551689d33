package host;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.serializer.SerializerFeature;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;

/**
 * The host example: runs the calls in the file that -Dcalls names, one JSON object a line, and
 * prints each call after "> " and each payload that comes back as one JSON line.
 */
@RunWith(RobolectricTestRunner.class)
public class HostExample {
    @Test
    public void run() throws Exception {
        UniAppHost host = new UniAppHost(new File("package.json"),
                payload -> System.out.println(JSON.toJSONString(payload, SerializerFeature.WriteMapNullValue)));
        for (String line : Files.readAllLines(Paths.get(System.getProperty("calls")))) {
            if (!line.isBlank()) {
                System.out.println("> " + line);
                host.call(line);
            }
        }
    }
}
