/*
 * A watchdog thread that starts itself as soon as it is built and waits up to timeoutMillis for
 * latch to be counted down. If the wait runs out or is interrupted while the client is still
 * reachable, it calls zza on the client and sets disconnected. Counting latch down in time lets
 * the thread end without touching the client.
 */
package app.adid;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;

import java.lang.ref.WeakReference;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

// Disconnects the client when the latch is not released within the timeout.
public final class AdvertisingIdFetcher extends Thread {
    /**
     * Held weakly so this thread does not keep the client alive; once it is collected, get()
     * returns null and zza is skipped.
     */
    public final WeakReference<AdvertisingIdClient> clientRef;
    public final long timeoutMillis;
    public final CountDownLatch latch;
    public boolean disconnected;
    
    public AdvertisingIdFetcher(AdvertisingIdClient client, long timeoutMillis) {
        this.clientRef = new WeakReference<>(client);
        this.timeoutMillis = timeoutMillis;
        this.latch = new CountDownLatch(1);
        this.disconnected = false;
        // Starting here begins the countdown at construction; calling start() again would throw
        // IllegalThreadStateException.
        this.start();
    }

    @Override
    public final void run() {
        try {
            // await returns false only when the timeout elapsed with the count still at one.
            if (!this.latch.await(this.timeoutMillis, TimeUnit.MILLISECONDS)) {
                AdvertisingIdClient client = this.clientRef.get();
                if (client != null) {
                    client.zza();
                    this.disconnected = true;
                }
            }
        } catch (InterruptedException e) {
            AdvertisingIdClient client1 = this.clientRef.get();
            if (client1 != null) {
                client1.zza();
                this.disconnected = true;
            }
        }

    }
}
