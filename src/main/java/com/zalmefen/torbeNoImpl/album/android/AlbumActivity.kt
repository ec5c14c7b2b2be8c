/*
 * Hosts the album screen: createIntent writes an AlbumRequest into the launching Intent, the
 * activity reads it back lazily, and onCreate places an AlbumFragment built from that request into
 * the layout's container.
 */
package com.zalmefen.torbeNoImpl.album.android

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.zalmefen.android.base.BaseActivity
import com.zalmefen.android.delegates.lazyActivityRequest
import com.zalmefen.android.delegates.putActivityRequest
import com.zalmefen.torbeNoImpl.R
import com.zalmefen.torbeNoImpl.album.navigation.AlbumRequest

class AlbumActivity : BaseActivity() {

    /**
     * Read from the Intent extras written by putActivityRequest in createIntent, on first use in
     * onCreate.
     */
    private val request: AlbumRequest by lazyActivityRequest()

    companion object Factory {
        fun createIntent(
            context: Context,
            request: AlbumRequest
        ): Intent {
            return Intent(context, AlbumActivity::class.java)
                .also { intent ->
                    intent.putActivityRequest(request)
                }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_album)
        // Only on a fresh start, because after recreation the fragment manager restores the
        // existing fragment and adding again would stack a duplicate.
        if (savedInstanceState == null) {
            supportFragmentManager
                .beginTransaction()
                .add(R.id.fragmentContainer, AlbumFragment.newInstance(request))
                .commit()
        }
    }
}
