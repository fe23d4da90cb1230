/*
 * Signals carry a rising counter through LiveData. Each refresh posts the next number, and each
 * observable made by liveData filters out the number that was current when it was made. Each event
 * type is a singleton reached through its companion, which extends SignalAccess.
 */
package event

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import java.util.concurrent.atomic.AtomicInteger

/** An in-process "something changed" signal; refresh()/post() from any thread wake its observers. */
open class Signal {
    /**
     * The counter makes every post a new value, so repeated refreshes are never dropped as equal.
     */
    private val count = AtomicInteger()
    private val data = MutableLiveData<Int>()

    /**
     * postValue works off the main thread; several refreshes posted before delivery merge into one
     * delivery of the latest count.
     */
    fun refresh() = data.postValue(count.incrementAndGet())

    fun post() = refresh()

    /** Observers of this see only signals sent after they subscribed. */
    fun liveData(): LiveData<Int> = MediatorLiveData<Int>().apply {
        // The snapshot at creation: after three refreshes it is 3, so the replayed 3 is skipped
        // and 4 onwards pass. It is null if the signal was never refreshed, so the first post
        // passes.
        val seen = data.value
        addSource(data) { if (it != seen) value = it }
    }
}

/** What a signal's companion offers: the one instance (under both caller spellings) and its observable. */
open class SignalAccess<T : Signal>(private val signal: T) {
    fun getInstance(): T? = signal

    @get:JvmName("instanceValue")
    val instance: T? get() = signal

    /**
     * Each call builds a new mediator, so every observer gets its own snapshot.
     */
    fun liveData(): LiveData<Int>? = signal.liveData()
}

/** Home data changed (login, training done, calendar edited). */
class RefreshEvent private constructor() : Signal() {
    companion object : SignalAccess<RefreshEvent>(RefreshEvent())
}

/** Training calendar changed (leave, weekdays). */
class CalendarEvent private constructor() : Signal() {
    companion object : SignalAccess<CalendarEvent>(CalendarEvent())
}

typealias CalendarRefreshEvent = CalendarEvent

/** A course plan changed. */
class PlanEvent private constructor() : Signal() {
    companion object : SignalAccess<PlanEvent>(PlanEvent())
}

typealias PlanRefreshEvent = PlanEvent

/** A workout was saved. */
class WorkoutEvent private constructor() : Signal() {
    companion object : SignalAccess<WorkoutEvent>(WorkoutEvent())
}
