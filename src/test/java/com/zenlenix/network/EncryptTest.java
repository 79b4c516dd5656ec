/*
 * Checks that Encrypt.decryptResult undoes Encrypt.encrypt for two keys and for both ASCII JSON
 * and Chinese text, and that a different key does not recover the text.
 */
package com.zenlenix.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import org.junit.Test;

/** What Encrypt.encrypt hides, decryptResult with the same key gives back. */
public class EncryptTest {
    @Test
    public void decryptResultWithTheSameKeyGivesTheTextBack() throws Exception {
        for (String key : new String[]{"quiz-key", "YOUR_REGISTER_KEY"}) {
            for (String text : new String[]{"{\"clientCode\":\"3f2a-77c1\"}", "猜灯谜：一口咬掉牛尾巴"}) {
                String secret = Encrypt.encrypt(text, key);
                assertNotEquals(text, secret);
                assertEquals(text, Encrypt.decryptResult(secret, key));
                String other;
                // A wrong key may throw or return other text; a throw is mapped to null so
                // assertNotEquals holds in both cases.
                try {
                    other = Encrypt.decryptResult(secret, "other-key");
                } catch (Exception wrongKey) {
                    other = null;
                }
                assertNotEquals(text, other);
            }
        }
    }
}
