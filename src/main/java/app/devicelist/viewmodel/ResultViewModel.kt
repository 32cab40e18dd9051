/*
 * Supplies meals as a cold flow of loading and result states, and each collection starts over.
 */
package app.devicelist.viewmodel

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import app.mock.Meal
import app.mock.MockData
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class ResultViewModel : ViewModel() {
    sealed interface Result<out T> {
        object Loading : Result<Nothing>
        data class Success<T>(val data: T) : Result<T>
        data class Error<T>(val throwable: Throwable) : Result<Nothing>
    }
    fun observeResults(owner: LifecycleOwner): Flow<Result<List<Meal>>> {
        return flow<Result<List<Meal>>> {
            // Collectors first see Loading, then after one second a Success holding MockData
            // meals; Error is never emitted here.
            emit(Result.Loading)
            delay(1000)
            emit(Result.Success(MockData.createMeals()))
        }
    }
}
