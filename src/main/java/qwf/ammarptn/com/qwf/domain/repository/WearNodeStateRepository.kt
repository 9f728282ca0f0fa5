/*
 * Suspend contract returning the connected Wear nodes, and separately the nodes that have the app.
 */
package qwf.ammarptn.com.qwf.domain.repository

import com.google.android.gms.wearable.Node

// Repository Interface
interface WearNodeStateRepository {
    suspend fun getConnectedNode(): List<Node>
    suspend fun getNodeWithApp(): List<Node>
}
