// Stand-in for Firebase Realtime Database (com.google.firebase:firebase-database), which no registry
// serves: the members this app calls, over one tree held in memory; listeners run on the main thread.
package com.google.firebase.database

import android.os.Handler
import android.os.Looper
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.gson.Gson
import com.google.gson.JsonElement
import java.util.TreeMap

class FirebaseDatabase private constructor() {
    internal val root = TreeMap<String, Any?>()
    internal val listeners = ArrayList<Pair<List<String>, ValueEventListener>>()
    private var pushCount = 0L

    /**
     * Accepts any characters in a path, unlike Firebase, which throws for '.', '#', '$', '[' and
     * ']'.
     */
    fun getReference(path: String) = DatabaseReference(this, split(path))

    /**
     * Keys here are "-N" followed by 16 digits from the clock and a counter, unlike Firebase's
     * 20-character push IDs.
     */
    internal fun pushKey() = "-N%016d".format(System.currentTimeMillis() * 1000 + pushCount++ % 1000)

    internal fun read(path: List<String>): Any? =
        path.fold(root as Any?) { node, key -> (node as? Map<*, *>)?.get(key) }

    /** Writes a plain value (null deletes) and drops the maps left empty on the way. */
    internal fun write(path: List<String>, value: Any?) {
        val parents = ArrayList<TreeMap<String, Any?>>().apply { add(root) }
        for (key in path.dropLast(1)) {
            @Suppress("UNCHECKED_CAST")
            val next = parents.last()[key] as? TreeMap<String, Any?> ?: TreeMap<String, Any?>()
            parents.last()[key] = next
            parents.add(next)
        }
        if (value == null) parents.last().remove(path.last()) else parents.last()[path.last()] = value
        for (i in parents.indices.reversed().drop(1)) if (parents[i + 1].isEmpty()) parents[i].remove(path[i])
    }

    /** Calls every continuing listener on or under or above one of the changed paths. */
    internal fun changed(paths: List<List<String>>) {
        listeners.filter { (at, _) -> paths.any { it.startsWith(at) || at.startsWith(it) } }
            .forEach { (at, l) -> deliver(at, l) }
    }

    internal fun deliver(path: List<String>, listener: ValueEventListener) = Handler(Looper.getMainLooper()).post {
        if (listeners.none { it.second === listener } && listener !in once) return@post
        once.remove(listener)
        listener.onDataChange(DataSnapshot(path.lastOrNull(), copy(read(path))))
    }

    internal val once = ArrayList<ValueEventListener>()

    companion object {
        private val instance = FirebaseDatabase()
        internal val gson = Gson()

        @JvmStatic
        fun getInstance() = instance

        internal fun split(path: String) = path.split('/').filter { it.isNotEmpty() }

        private fun List<String>.startsWith(prefix: List<String>) = size >= prefix.size && subList(0, prefix.size) == prefix

        /** A model, map or primitive as the tree holds it: maps of Long, Double, String, Boolean. */
        internal fun plain(value: Any?): Any? = value?.let { fromJson(gson.toJsonTree(it)) }

        private fun fromJson(e: JsonElement): Any? = when {
            e.isJsonObject -> TreeMap<String, Any?>().apply {
                e.asJsonObject.entrySet().forEach { (k, v) -> fromJson(v)?.let { put(k, it) } }
            }.takeIf { it.isNotEmpty() }
            e.isJsonArray -> fromJson(gson.toJsonTree(e.asJsonArray.mapIndexed { i, v -> i.toString() to v }.toMap()))
            e.isJsonNull -> null
            e.asJsonPrimitive.isNumber -> e.asNumber.toDouble().let { if (it % 1.0 == 0.0) it.toLong() else it }
            e.asJsonPrimitive.isBoolean -> e.asBoolean
            else -> e.asString
        }

        internal fun copy(node: Any?): Any? =
            if (node is Map<*, *>) TreeMap(node.mapKeys { it.key as String }.mapValues { copy(it.value) }) else node
    }
}

class DatabaseReference internal constructor(private val db: FirebaseDatabase, private val path: List<String>) {
    val key: String? get() = path.lastOrNull()

    fun child(path: String) = DatabaseReference(db, this.path + FirebaseDatabase.split(path))

    fun push() = child(db.pushKey())

    fun setValue(value: Any?): Task<Void> = updateChildren(mapOf("" to value))

    /** Keys may be paths below this reference, as in the real API. */
    fun updateChildren(update: Map<String, Any?>): Task<Void> {
        val paths = update.map { (k, v) -> (path + FirebaseDatabase.split(k)).also { db.write(it, FirebaseDatabase.plain(v)) } }
        db.changed(paths)
        // The task is already complete, unlike Firebase, where a write's task completes once the
        // server accepts it.
        return Tasks.forResult(null)
    }

    /**
     * Answers at once from memory, unlike Firebase, whose get() asks the server and completes
     * later.
     */
    fun get(): Task<DataSnapshot> = Tasks.forResult(DataSnapshot(key, FirebaseDatabase.copy(db.read(path))))

    fun addListenerForSingleValueEvent(listener: ValueEventListener) {
        db.once.add(listener)
        db.deliver(path, listener)
    }

    fun addValueEventListener(listener: ValueEventListener): ValueEventListener {
        db.listeners.add(path to listener)
        db.deliver(path, listener)
        return listener
    }

    fun removeEventListener(listener: ValueEventListener) {
        db.listeners.removeAll { it.second === listener }
    }
}

class DataSnapshot internal constructor(val key: String?, private val node: Any?) {
    val children: Iterable<DataSnapshot>
        get() = (node as? Map<*, *>)?.map { DataSnapshot(it.key as String, it.value) } ?: emptyList()

    fun child(path: String) = DataSnapshot(FirebaseDatabase.split(path).lastOrNull(),
        FirebaseDatabase.split(path).fold(node) { n, k -> (n as? Map<*, *>)?.get(k) })

    fun exists() = node != null

    fun <T> getValue(valueType: Class<T>): T? =
        node?.let { FirebaseDatabase.gson.fromJson(FirebaseDatabase.gson.toJsonTree(it), valueType) }
}

interface ValueEventListener {
    fun onDataChange(snapshot: DataSnapshot)
    fun onCancelled(error: DatabaseError)
}

class DatabaseError(val message: String)
