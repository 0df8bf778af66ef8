/*
 * Builds the network objects handed out by the factories in this package. It produces one Retrofit
 * from the app.util factory, typed service proxies made from a Retrofit the caller passes in, and
 * repositories wrapped around those services. Callers supply each dependency, so the order is
 * Retrofit first, then a service, then its repository. The two repository methods construct a new
 * object on every call, so any sharing is decided by the providers that call them.
 */
package app.di;

import android.app.Application;
import app.remote.FinanceApiService;
import app.remote.GameApiService;
import app.remote.GameRepository;
import app.remote.LearningApiService;
import app.remote.LearningRepository;
import app.remote.MemberApiService;
import app.remote.MissionApiService;
import app.util.RetrofitFactory;
import kotlin.jvm.internal.Intrinsics;
import retrofit2.Retrofit;

public final class ApiModule {

    private final Application application;

    public ApiModule(Application application) {
        // Rejects a null application when the module is built, not later when provideRetrofit
        // first runs.
        Intrinsics.checkNotNullParameter(application, "application");
        this.application = application;
    }

    public final Retrofit provideRetrofit() {
        // RetrofitFactory here is the imported app.util class, which shadows the same-named
        // Provider class in this package.
        return RetrofitFactory.INSTANCE.getRetrofit(application);
    }

    public final FinanceApiService provideFinanceApi(Retrofit retrofit) {
        Intrinsics.checkNotNullParameter(retrofit, "retrofit");
        // retrofit.create returns an implementation of the service interface whose methods become
        // HTTP calls. The result is typed Object, so it is null-checked before the cast.
        Object objectCreate = retrofit.create(FinanceApiService.class);
        Intrinsics.checkNotNullExpressionValue(objectCreate, "retrofit.create(FinanceApi::class.java)");
        return (FinanceApiService) objectCreate;
    }

    public final GameRepository provideGameRepository(GameApiService gameApiService) {
        Intrinsics.checkNotNullParameter(gameApiService, "gameApiService");
        // A fresh GameRepository is built on each call around whichever service instance the
        // caller passes.
        return new GameRepository(gameApiService);
    }

    public final GameApiService provideGameApiService(Retrofit retrofit) {
        Intrinsics.checkNotNullParameter(retrofit, "retrofit");
        Object objectCreate = retrofit.create(GameApiService.class);
        Intrinsics.checkNotNullExpressionValue(objectCreate, "retrofit.create(GameApiService::class.java)");
        return (GameApiService) objectCreate;
    }

    public final LearningRepository provideLearningRepository(LearningApiService learningApiService) {
        Intrinsics.checkNotNullParameter(learningApiService, "learningApiService");
        // Same shape as provideGameRepository: a new repository around the given service on every
        // call.
        return new LearningRepository(learningApiService);
    }

    public final LearningApiService provideLearningApiService(Retrofit retrofit) {
        Intrinsics.checkNotNullParameter(retrofit, "retrofit");
        Object objectCreate = retrofit.create(LearningApiService.class);
        Intrinsics.checkNotNullExpressionValue(objectCreate, "retrofit.create(LearningApiService::class.java)");
        return (LearningApiService) objectCreate;
    }

    public final MemberApiService provideMemberApi(Retrofit retrofit) {
        Intrinsics.checkNotNullParameter(retrofit, "retrofit");
        Object objectCreate = retrofit.create(MemberApiService.class);
        Intrinsics.checkNotNullExpressionValue(objectCreate, "retrofit.create(MemberApi::class.java)");
        return (MemberApiService) objectCreate;
    }

    public final MissionApiService provideMissionApiService(Retrofit retrofit) {
        Intrinsics.checkNotNullParameter(retrofit, "retrofit");
        Object objectCreate = retrofit.create(MissionApiService.class);
        Intrinsics.checkNotNullExpressionValue(objectCreate, "retrofit.create(MissionApiService::class.java)");
        return (MissionApiService) objectCreate;
    }
}
