/*
 * Answers a message by replying with as many random UUIDs as its "number" field asks for.
 */
package app.ads.session;

import java.util.concurrent.ThreadPoolExecutor;

public final class UuidRequestHandler implements MessageHandler {
    public UuidRequestHandler() {
    }

    @Override
    public void handle(AdMessage adMessage) {
        JsonObject payload = adMessage.data;
        int o = JsonUtils.getInt(payload, "number");
        JsonObject jsonObject = new JsonObject();
        ThreadPoolExecutor executor = AdExecutors.executor;
        JsonArray jsonArray = new JsonArray();
        // A zero or negative count skips the loop and replies with an empty "uuids" array.
        for (int i = 0; i < o; i++) {
            jsonArray.put(AdExecutors.randomUuid());
        }
        JsonUtils.putArray(jsonObject, "uuids", jsonArray);
        adMessage.reply(jsonObject).send();
    }
}
